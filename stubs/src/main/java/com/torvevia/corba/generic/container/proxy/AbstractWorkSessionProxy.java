// Stand-in for the server's container framework: the client side of one work entity that the
// container makes for a spec, given narrowed by the spec's Helper and wrapped in its proxy class.
package com.torvevia.corba.generic.container.proxy;

import com.torvevia.corba.generic.container.GenericContainer.IWorkEntityFactoryOperations;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;

import java.lang.reflect.InvocationTargetException;

public abstract class AbstractWorkSessionProxy
{
	private final IWorkEntityFactoryOperations _factory;
	private final Object _workEntity;
	private final Object _workSessionObject;

	public AbstractWorkSessionProxy(WorkSessionSpec spec, IWorkEntityFactoryOperations factory, ISecuritySession session)
	{
		_factory = factory;
		_workEntity = factory.createWorkEntity(spec._containerPluginType, spec._workEntityType);
		_workSessionObject = narrow(_workEntity, spec._narrowerClass, spec._proxyClass);
	}

	public Object getWorkSessionObject()
	{
		return _workSessionObject;
	}

	// A work entity that this one depends on, found by its name.
	public Object getDependency(String name, Class<?> narrower, Class<?> proxyClass)
	{
		return narrow(_factory.getDependency(_workEntity, name), narrower, proxyClass);
	}

	private static Object narrow(Object obj, Class<?> narrower, Class<?> proxyClass)
	{
		try
		{
			Object narrowed = narrower.getMethod("narrow", Object.class).invoke(null, obj);
			return proxyClass == null ? narrowed : proxyClass.getConstructors()[0].newInstance(narrowed);
		}
		catch (InvocationTargetException e)
		{
			// the Helper refused the object
			throw (RuntimeException) e.getCause();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("not a narrower or proxy class", e);
		}
	}
}
