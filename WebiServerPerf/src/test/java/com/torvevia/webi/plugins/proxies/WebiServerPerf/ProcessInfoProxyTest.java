/*
 * Checks that ProcessInfoProxy, built on a lambda that hands out an in-JVM WorkEntityFactory, gets
 * a _ProcessInfoProxy reference on the first connect. A second plain connect with the same spec
 * must keep that same object, and only a connect passed true must replace it with a new
 * _ProcessInfoProxy.
 */
package com.torvevia.webi.plugins.proxies.WebiServerPerf;

import com.torvevia.corba.generic.container.GenericContainer.WorkEntityFactory;
import com.torvevia.corba.webi.container.WebiServerPerf.ProcessInfoOperations;
import com.torvevia.corba.webi.container.WebiServerPerf._ProcessInfoProxy;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ProcessInfoProxyTest
{
	@Test
	void connectKeepsItsReferenceUntilForced() throws Exception
	{
		WorkEntityFactory container = new WorkEntityFactory();
		ProcessInfoProxy proxy = new ProcessInfoProxy(() -> container);
		ProcessInfoProxy.Spec spec = ProcessInfoProxy.makeSpec();

		proxy.connect(spec);
		ProcessInfoOperations first = proxy.getReference();
		assertInstanceOf(_ProcessInfoProxy.class, first);

		proxy.connect(spec);
		assertSame(first, proxy.getReference());

		proxy.connect(spec, true);
		assertInstanceOf(_ProcessInfoProxy.class, proxy.getReference());
		assertNotSame(first, proxy.getReference());
	}
}
