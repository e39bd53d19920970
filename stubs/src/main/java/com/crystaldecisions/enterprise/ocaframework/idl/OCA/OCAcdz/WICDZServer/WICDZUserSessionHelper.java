// Stand-in for the server's IDL bindings: the narrower of Webi user sessions.
package com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer;

public abstract class WICDZUserSessionHelper
{
	// Refuses an object of another type with ClassCastException.
	public static WICDZUserSessionOperations narrow(Object obj)
	{
		return (WICDZUserSessionOperations) obj;
	}
}
