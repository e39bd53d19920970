// Stand-in for the server's IDL bindings: the client proxy of a Webi session, which forwards each call.
package com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer;

import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.ASFTypes.UTF8StringHolder;

public class _WICDZProxy implements WICDZOperations
{
	private final WICDZOperations _target;

	public _WICDZProxy(WICDZOperations target)
	{
		_target = target;
	}

	public int initInstance(byte[] input, UTF8StringHolder out)
	{
		return _target.initInstance(input, out);
	}

	public int loadStateMDP(byte[] sessionId, byte[] stateToken, TokenMode mode, byte[] outputMode, UTF8StringHolder out)
	{
		return _target.loadStateMDP(sessionId, stateToken, mode, outputMode, out);
	}
}
