// Stand-in for the server's IDL bindings: the client proxy of a Webi user session, which forwards each call.
package com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer;

import com.torvevia.common.CdzClusterMgmt.SessionCloneSpec;
import com.torvevia.common.CdzClusterMgmt.SessionSpec;

public class _WICDZUserSessionProxy implements WICDZUserSessionOperations
{
	private final WICDZUserSessionOperations _target;

	public _WICDZUserSessionProxy(WICDZUserSessionOperations target)
	{
		_target = target;
	}

	public void openSession(SessionSpec spec)
	{
		_target.openSession(spec);
	}

	public void cloneSession(SessionCloneSpec spec)
	{
		_target.cloneSession(spec);
	}
}
