/*
 * Gives typed access to a Web Intelligence work session and to two of its dependencies, the CT and
 * IE sessions, on top of AbstractWorkSessionProxy. getWebiSession casts the work session object to
 * WICDZOperations. getCTSession and getIESession request a named dependency, passing its helper
 * class and a proxy class taken from an overridable hook. Subclasses change how those dependencies
 * are wrapped by overriding getCTSessionProxyClass and getIESessionProxyClass;
 * WebiInprocWorkSessionProxy does this by returning null.
 */
package com.torvevia.webi.proxies;

import com.torvevia.corba.generic.container.CTPlugin.CTSessionHelper;
import com.torvevia.corba.generic.container.CTPlugin.CTSessionOperations;
import com.torvevia.corba.generic.container.CTPlugin._CTSessionProxy;
import com.torvevia.corba.generic.container.GenericContainer.IWorkEntityFactoryOperations;
import com.torvevia.corba.generic.container.IEPlugin.IESessionHelper;
import com.torvevia.corba.generic.container.IEPlugin.IESessionOperations;
import com.torvevia.corba.generic.container.IEPlugin._IESessionProxy;
import com.torvevia.corba.generic.container.proxy.AbstractWorkSessionProxy;
import com.torvevia.corba.generic.container.proxy.WorkSessionSpec;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZOperations;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;

public class WebiWorkSessionProxy extends AbstractWorkSessionProxy implements WebiWorkspaceSessions
{
	/**
	 * Names under which getCTSession and getIESession request their dependencies from
	 * getDependency.
	 */
	public static final String CTSessionDependencyName = "CT_dependency";
	public static final String IESessionDependencyName = "IE_dependency";

	public WebiWorkSessionProxy(WorkSessionSpec spec, IWorkEntityFactoryOperations workEntityFactory, ISecuritySession session)
	{
		super(spec, workEntityFactory, session);
	}
	
	public WICDZOperations getWebiSession() throws Exception
	{
		return (WICDZOperations) getWorkSessionObject();
	}

	public CTSessionOperations getCTSession() throws Exception
	{
		return (CTSessionOperations) getDependency(CTSessionDependencyName,
				CTSessionHelper.class,
				getCTSessionProxyClass());
	}

	public IESessionOperations getIESession() throws Exception
	{
		return (IESessionOperations) getDependency(IESessionDependencyName,
				IESessionHelper.class,
				getIESessionProxyClass());
	}
	
	/**
	 * Hook read by getCTSession; by default the dependency is wrapped in _CTSessionProxy.
	 */
	protected Class<?> getCTSessionProxyClass()
	{
		return _CTSessionProxy.class;
	}
	
	/**
	 * Hook read by getIESession; by default the dependency is wrapped in _IESessionProxy.
	 */
	protected Class<?> getIESessionProxyClass()
	{
		return _IESessionProxy.class;
	}
}
