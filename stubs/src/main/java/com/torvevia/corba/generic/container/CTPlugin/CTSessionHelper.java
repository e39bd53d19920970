// Stand-in for the server's IDL bindings: the narrower of CT sessions.
package com.torvevia.corba.generic.container.CTPlugin;

public abstract class CTSessionHelper
{
	// Refuses an object of another type with ClassCastException.
	public static CTSessionOperations narrow(Object obj)
	{
		return (CTSessionOperations) obj;
	}
}
