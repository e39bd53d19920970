// Stand-in for the server's IDL bindings: the client proxy of the IE session of a Webi session, which wraps one; it has no calls to forward.
package com.torvevia.corba.generic.container.IEPlugin;

public class _IESessionProxy implements IESessionOperations
{
	private final IESessionOperations _target;

	public _IESessionProxy(IESessionOperations target)
	{
		_target = target;
	}
}
