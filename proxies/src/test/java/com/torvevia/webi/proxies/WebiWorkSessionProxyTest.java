/*
 * Checks which objects the two work-session proxies hand out from the same container:
 * WebiWorkSessionProxy wraps the Webi, CT, IE and user sessions in their client proxy classes,
 * while WebiInprocWorkSessionProxy returns the container's own session objects.
 */
package com.torvevia.webi.proxies;

import com.torvevia.corba.generic.container.CTPlugin._CTSessionProxy;
import com.torvevia.corba.generic.container.GenericContainer.WorkEntityFactory;
import com.torvevia.corba.generic.container.IEPlugin._IESessionProxy;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.ASFTypes.UTF8StringHolder;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZOperations;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer._WICDZProxy;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer._WICDZUserSessionProxy;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;
import org.junit.jupiter.api.Test;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

class WebiWorkSessionProxyTest
{
	private final WorkEntityFactory _container = new WorkEntityFactory();
	/**
	 * ISecuritySession declares no methods, so an empty anonymous class serves as the user.
	 */
	private final ISecuritySession _user = new ISecuritySession() {};

	@Test
	void proxyGivesWrappedWebiCtAndIeSessions() throws Exception
	{
		WebiWorkSessionProxy proxy = new WebiWorkSessionProxy(new WebiSessionSpec(), _container, _user);

		WICDZOperations webi = proxy.getWebiSession();
		assertInstanceOf(_WICDZProxy.class, webi);
		assertInstanceOf(_CTSessionProxy.class, proxy.getCTSession());
		assertInstanceOf(_IESessionProxy.class, proxy.getIESession());
		// the wrapper reaches the Webi session that the container made
		UTF8StringHolder out = new UTF8StringHolder();
		// The container's WebiSession answers 0 and fills the output holder, so seeing both
		// through the wrapper shows the call was forwarded.
		assertEquals(0, webi.initInstance("input".getBytes(UTF_8), out));
		assertNotNull(out.value);

		// A user session spec makes the proxy give a user session, wrapped in its client proxy the
		// same way.
		Object userSession = new WebiWorkSessionProxy(new WebiUserSessionSpec(), _container, _user).getWorkSessionObject();
		assertInstanceOf(_WICDZUserSessionProxy.class, userSession);
	}

	@Test
	void inprocProxyGivesUnwrappedSessions() throws Exception
	{
		WebiInprocWorkSessionProxy proxy = new WebiInprocWorkSessionProxy(new WebiInprocSessionSpec(), _container, _user);

		assertInstanceOf(WorkEntityFactory.WebiSession.class, proxy.getWebiSession());
		assertInstanceOf(WorkEntityFactory.CTSession.class, proxy.getCTSession());
		assertInstanceOf(WorkEntityFactory.IESession.class, proxy.getIESession());

		// The user session from the inproc spec is likewise the container's own object, which is
		// what lets the state-context tests cast it.
		Object userSession = new WebiInprocWorkSessionProxy(new WebiInprocUserSessionSpec(), _container, _user).getWorkSessionObject();
		assertInstanceOf(WorkEntityFactory.WebiUserSession.class, userSession);
	}
}
