/*
 * Drives the two recovery contexts against sessions from an in-JVM container.
 * WebiRecoveryStateContext takes a state token and init data as properties and, on recoverState,
 * starts a Webi instance and loads the token into it; WebiUserSessionStateContext opens or clones
 * a user session from serialized spec text. Sessions come from the inproc proxy so the container's
 * own objects, with their recorded instances and specs, can be inspected afterwards. A hand-made
 * WICDZOperations that fails on demand covers both error paths.
 */
package com.torvevia.webi.proxies;

import com.torvevia.corba.generic.container.GenericContainer.WorkEntityFactory;
import com.torvevia.corba.generic.container.GenericContainer.WorkEntityFactory.Instance;
import com.torvevia.corba.generic.container.proxy.MethodDescriptor;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.ASFTypes.UTF8StringHolder;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.TokenMode;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZOperations;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;
import org.junit.jupiter.api.Test;

import java.util.Collection;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

class StateContextTest
{
	/**
	 * JUnit makes a new test object for each test, so each test starts with an empty container.
	 */
	private final WorkEntityFactory _container = new WorkEntityFactory();
	private final ISecuritySession _user = new ISecuritySession() {};

	/**
	 * The cast holds only because the inproc proxy returns the container's WebiSession without a
	 * client proxy around it.
	 */
	private WorkEntityFactory.WebiSession webiSession() throws Exception
	{
		return (WorkEntityFactory.WebiSession) new WebiInprocWorkSessionProxy(new WebiInprocSessionSpec(), _container, _user)
				.getWebiSession();
	}

	private WorkEntityFactory.WebiUserSession userSession()
	{
		return (WorkEntityFactory.WebiUserSession) new WebiInprocWorkSessionProxy(new WebiInprocUserSessionSpec(), _container, _user)
				.getWorkSessionObject();
	}

	private static WebiRecoveryStateContext recovery(String stateToken, String input)
	{
		WebiRecoveryStateContext context = new WebiRecoveryStateContext();
		context.setProperty("LAST_PERSISTENT_STATE_TOKEN", stateToken);
		context.setProperty("INIT_INSTANCE_INPUT_DATA", input);
		return context;
	}

	// A Webi session whose initInstance answers initCode and whose loadStateMDP fails.
	private static WICDZOperations failing(int initCode)
	{
		return new WICDZOperations()
		{
			// The returned code decides whether recovery stops at initInstance; the id in the
			// output lets it go on to loadStateMDP when the code is 0.
			public int initInstance(byte[] input, UTF8StringHolder out)
			{
				out.value = "<INSTANCE WEBISESSIONID=\"WS1\"/>".getBytes(UTF_8);
				return initCode;
			}

			public int loadStateMDP(byte[] sessionId, byte[] stateToken, TokenMode mode, byte[] outputMode, UTF8StringHolder out)
			{
				out.value = "<ERROR/>".getBytes(UTF_8);
				// This nonzero code is the failure that recovery reports as a failed load.
				return 1;
			}
		};
	}

	@Test
	void recoveryStartsAnInstanceAndLoadsTheStateToken() throws Exception
	{
		WorkEntityFactory.WebiSession webi = webiSession();
		WebiRecoveryStateContext context = recovery("token-42", "<INPUT DOC=\"sales\"/>");

		context.recoverState(webi);

		// One instance holding both the input and the token shows that loadStateMDP was given the
		// id that initInstance returned.
		assertEquals(List.of(new Instance("<INPUT DOC=\"sales\"/>", "token-42")), List.copyOf(webi.getInstances().values()));
		Collection<?> excluded = (Collection<?>) context.getProperty("EXCLUDED_METHODS_FOR_FAILOVER");
		assertEquals(8, excluded.size());
		assertTrue(excluded.contains(new MethodDescriptor(WICDZOperations.class, "closeInstance")));
	}

	@Test
	void recoveryWithNoTokenStartsNothingAndWithNoInputThrows() throws Exception
	{
		WorkEntityFactory.WebiSession webi = webiSession();

		// An empty token ends recovery before initInstance even though input is given.
		recovery("", "<INPUT/>").recoverState(webi);
		assertTrue(webi.getInstances().isEmpty());

		// With a token but empty input, recovery throws before any instance is started, so the map
		// stays empty.
		Exception e = assertThrows(Exception.class, () -> recovery("token-42", "").recoverState(webi));
		assertEquals("invalid initInstance input data", e.getMessage());
		assertTrue(webi.getInstances().isEmpty());
	}

	@Test
	void failedInitInstanceOrLoadStateThrows()
	{
		// Code 1 stops recovery at initInstance; code 0 gets past it, and the always-failing
		// loadStateMDP then gives the second message.
		Exception init = assertThrows(Exception.class, () -> recovery("token-42", "<INPUT/>").recoverState(failing(1)));
		assertEquals("initInstance has failed", init.getMessage());

		Exception load = assertThrows(Exception.class, () -> recovery("token-42", "<INPUT/>").recoverState(failing(0)));
		assertEquals("load state has failed", load.getMessage());
	}

	@Test
	void userSessionIsOpenedFromASessionSpecOrClonedFromACloneSpec() throws Exception
	{
		WorkEntityFactory.WebiUserSession opened = userSession();
		WebiUserSessionStateContext context = new WebiUserSessionStateContext();
		// Key 1 is the user name and key 9 the locale; every other field is left out of the text.
		context.setProperty(WebiUserSessionStateContext.SERIALIZED_SESSION_SPEC, "1=anna\n9=fr_FR\n");
		context.recoverState(opened);
		assertEquals("anna", new String(opened.getSessionSpec().userName, UTF_8));
		assertEquals("fr_FR", new String(opened.getSessionSpec().locale, UTF_8));

		WorkEntityFactory.WebiUserSession cloned = userSession();
		context = new WebiUserSessionStateContext();
		context.setProperty(WebiUserSessionStateContext.SERIALIZED_SESSION_CLONE_SPEC, "1=cache\n2=descriptor\n");
		context.recoverState(cloned);
		assertEquals("cache", new String(cloned.getCloneSpec().connectionCache, UTF_8));
		assertEquals("descriptor", new String(cloned.getCloneSpec().descBlob, UTF_8));
		// Cloning does not call openSession, so no session spec is recorded.
		assertNull(cloned.getSessionSpec());
	}

	@Test
	void userSessionSpecWinsOverCloneSpecAndNeitherThrows()
	{
		WorkEntityFactory.WebiUserSession session = userSession();
		WebiUserSessionStateContext context = new WebiUserSessionStateContext();

		// With neither property set, recovery throws and opens nothing.
		assertThrows(Exception.class, () -> context.recoverState(session));
		assertNull(session.getSessionSpec());

		context.setProperty(WebiUserSessionStateContext.SERIALIZED_SESSION_SPEC, "1=anna\n");
		context.setProperty(WebiUserSessionStateContext.SERIALIZED_SESSION_CLONE_SPEC, "1=cache\n2=descriptor\n");
		// With both set, the session spec is used and the clone spec is left unused.
		assertDoesNotThrow(() -> context.recoverState(session));
		assertNotNull(session.getSessionSpec());
		assertNull(session.getCloneSpec());
	}
}
