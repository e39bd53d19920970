// Stand-in for the server's IDL bindings: the narrower of Webi sessions.
package com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer;

public abstract class WICDZHelper
{
	// Refuses an object of another type with ClassCastException.
	public static WICDZOperations narrow(Object obj)
	{
		return (WICDZOperations) obj;
	}
}
