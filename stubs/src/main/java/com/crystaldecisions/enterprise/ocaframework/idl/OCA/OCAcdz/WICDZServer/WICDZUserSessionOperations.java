// Stand-in for the server's IDL bindings: the calls of a Webi user session.
package com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer;

import com.torvevia.common.CdzClusterMgmt.SessionCloneSpec;
import com.torvevia.common.CdzClusterMgmt.SessionSpec;

public interface WICDZUserSessionOperations
{
	void openSession(SessionSpec spec);

	void cloneSession(SessionCloneSpec spec);
}
