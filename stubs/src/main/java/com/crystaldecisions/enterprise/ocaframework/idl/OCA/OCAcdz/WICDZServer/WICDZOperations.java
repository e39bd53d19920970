// Stand-in for the server's IDL bindings: the calls of a Webi session.
package com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer;

import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.ASFTypes.UTF8StringHolder;

public interface WICDZOperations
{
	int initInstance(byte[] input, UTF8StringHolder out);

	int loadStateMDP(byte[] sessionId, byte[] stateToken, TokenMode mode, byte[] outputMode, UTF8StringHolder out);
}
