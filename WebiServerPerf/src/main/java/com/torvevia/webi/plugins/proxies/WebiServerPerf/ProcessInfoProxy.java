package com.torvevia.webi.plugins.proxies.WebiServerPerf;

import com.torvevia.corba.webi.container.WebiServerPerf.ProcessInfoOperations;
import com.torvevia.corba.webi.container.proxy.WebiContainerProxy;
import com.torvevia.corba.webi.container.proxy.WorkServiceProxy;
import com.torvevia.corba.webi.container.proxy.WorkServiceSpec;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;

public class ProcessInfoProxy {
	private IEnterpriseSession _session = null;

	private WebiContainerProxy _mainProxy = null;

	private WorkServiceProxy _proxy = null;

	// 
	// Need the session to build the underlying WebiContainerProxy.
	// 
	public ProcessInfoProxy(IEnterpriseSession session) {
		_session = session;
	}

	// 
	// internal. Lazily creates the container proxy for this instance.
	// 
	protected WebiContainerProxy getMainProxy() throws Exception {
		// Created once per instance and reused by every connect, forced or not.
		if (_mainProxy == null)
			_mainProxy = new WebiContainerProxy(_session);
		return _mainProxy;
	}

	// 
	// Connect to the object for which the spec was built.
	// 
	public void connect(Spec spec) throws Exception {
		// a proxy to the entity is only retrieved once, unless forced.
		this.connect(spec, false);
	}

	public void connect(Spec spec, boolean force) throws Exception {
		// See connect(Spec spec).
		if (force || _proxy == null)
			_proxy = getMainProxy().getServiceProxy(spec);
	}

	// 
	// Returns the connected work service object.
	// 
	public ProcessInfoOperations getReference() {
		// connect must run first, otherwise _proxy is null and this throws NullPointerException.
		// The cast holds because the spec names the ProcessInfo narrower and proxy classes.
		return (ProcessInfoOperations) _proxy.getWorkServiceObject();
	}

	// 
	// Get a specification to get/make some objects of the type of relation bound to this class.
	// 
	public static Spec makeSpec() throws Exception {
		return new Spec();
	}

	// 
	// Actual specification.
	// 
	public static class Spec extends WorkServiceSpec {
		/**
		 * Class.forName throws ClassNotFoundException when these classes are missing, so makeSpec
		 * fails before any connection.
		 */
		public Spec() throws Exception {
			// Name of the container plugin.
			setContainerPluginType("WebiServerPerformance");
			// Name of the "work entity" that has to be proxied on the server side.
			setWorkEntityType("ProcessInfo");
			// this is the IDL narrower.
			setNarrowerClass(Class
					.forName("com.torvevia.corba.webi.container.WebiServerPerf.ProcessInfoHelper"));
			// this is the CORBA proxy.
			setProxyClass(Class
					.forName("com.torvevia.corba.webi.container.WebiServerPerf._ProcessInfoProxy"));
		}
	}
}
