// Stand-in for the server's IDL bindings: the client proxy of the ProcessInfo work service, which wraps one; it has no calls to forward.
package com.torvevia.corba.webi.container.WebiServerPerf;

public class _ProcessInfoProxy implements ProcessInfoOperations
{
	private final ProcessInfoOperations _target;

	public _ProcessInfoProxy(ProcessInfoOperations target)
	{
		_target = target;
	}
}
