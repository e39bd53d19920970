// Stand-in for the server's IDL bindings: the client proxy of the CT session of a Webi session, which wraps one; it has no calls to forward.
package com.torvevia.corba.generic.container.CTPlugin;

public class _CTSessionProxy implements CTSessionOperations
{
	private final CTSessionOperations _target;

	public _CTSessionProxy(CTSessionOperations target)
	{
		_target = target;
	}
}
