// Stand-in for the server's IDL bindings: the narrower of IE sessions.
package com.torvevia.corba.generic.container.IEPlugin;

public abstract class IESessionHelper
{
	// Refuses an object of another type with ClassCastException.
	public static IESessionOperations narrow(Object obj)
	{
		return (IESessionOperations) obj;
	}
}
