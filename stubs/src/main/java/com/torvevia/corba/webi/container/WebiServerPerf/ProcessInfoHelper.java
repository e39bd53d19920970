// Stand-in for the server's IDL bindings: the narrower of ProcessInfo work services.
package com.torvevia.corba.webi.container.WebiServerPerf;

public abstract class ProcessInfoHelper
{
	// Refuses an object of another type with ClassCastException.
	public static ProcessInfoOperations narrow(Object obj)
	{
		return (ProcessInfoOperations) obj;
	}
}
