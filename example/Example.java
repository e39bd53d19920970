// The example: the caller's part. It signs in with the stand-in sign-in session, makes the
// stand-in container (see README) and runs each job of the library on its arguments:
//   user name, state token, init data; each has a default, and an empty one goes to the code as it is.
import com.torvevia.common.CdzClusterMgmt.ConnectionMode;
import com.torvevia.common.CdzClusterMgmt.SessionCloneSpec;
import com.torvevia.common.CdzClusterMgmt.SessionOpeningType;
import com.torvevia.common.CdzClusterMgmt.SessionSpec;
import com.torvevia.corba.generic.container.GenericContainer.WorkEntityFactory;
import com.torvevia.corba.generic.container.proxy.MethodDescriptor;
import com.torvevia.webi.plugins.proxies.WebiServerPerf.ProcessInfoProxy;
import com.torvevia.webi.proxies.*;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Example
{
	/**
	 * Decodes with the same UTF-8 charset that filled the byte fields, so each printed value
	 * matches the argument or literal it came from.
	 */
	private static String text(byte[] bytes)
	{
		return new String(bytes, UTF_8);
	}

	/**
	 * Class name plus identity hash: two printouts with the same hash are the same object, which
	 * is how step 7 shows whether a connect kept or replaced its reference.
	 */
	private static String name(Object obj)
	{
		return obj.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(obj));
	}

	public static void main(String[] args) throws Exception
	{
		String userName = args.length > 0 ? args[0] : "anna";
		String stateToken = args.length > 1 ? args[1] : "token-1";
		String initData = args.length > 2 ? args[2] : "<INPUT DOC=\"sales\"/>";

		WorkEntityFactory container = new WorkEntityFactory();
		// IEnterpriseSession declares only getWorkEntityFactory, so this lambda serves as the
		// sign-in session and leads every proxy below to the one container made above.
		IEnterpriseSession logon = () -> container;

		System.out.println("1. SessionSpecSerializer");
		SessionSpec spec = new SessionSpec();
		spec.userName = userName.getBytes(UTF_8);
		spec.locale = "en_US".getBytes(UTF_8);
		spec.connMode = ConnectionMode.ONLINE_MODE;
		spec.openingType = SessionOpeningType.USER_INFO;
		// The text is one number=value line per field, keyed by the field's place in SessionSpec
		// counting from 1 (the tests write 1 for userName and 9 for locale); step 6 reopens a user
		// session from this same text.
		String specText = new SessionSpecSerializer().toString(spec);
		System.out.print(specText);
		SessionSpec specBack = new SessionSpecSerializer().fromString(specText);
		System.out.println("   read back: user '" + text(specBack.userName) + "', locale '" + text(specBack.locale) + "'");

		System.out.println("2. SessionCloneSpecSerializer");
		SessionCloneSpec clone = new SessionCloneSpec();
		// The cache value carries the user name, so the clone printed in step 6 can be traced back
		// to the first argument.
		clone.connectionCache = ("cache of " + userName).getBytes(UTF_8);
		clone.descBlob = "descriptor".getBytes(UTF_8);
		String cloneText = new SessionCloneSpecSerializer().toString(clone);
		System.out.print(cloneText);
		SessionCloneSpec cloneBack = new SessionCloneSpecSerializer().fromString(cloneText);
		System.out.println("   read back: connection cache '" + text(cloneBack.connectionCache) + "', descriptor '" + text(cloneBack.descBlob) + "'");

		System.out.println("3. WebiWorkSessionProxy");
		// Per the proxy tests, this proxy hands out each session wrapped in its client proxy
		// class, while the inproc one in step 4 hands out the container's own objects; the printed
		// class names show the difference.
		WebiWorkSessionProxy proxy = new WebiWorkSessionProxy(new WebiSessionSpec(), container, logon);
		System.out.println("   Webi " + name(proxy.getWebiSession()) + ", CT " + name(proxy.getCTSession()) + ", IE " + name(proxy.getIESession()));

		System.out.println("4. WebiInprocWorkSessionProxy");
		WebiInprocWorkSessionProxy inproc = new WebiInprocWorkSessionProxy(new WebiInprocSessionSpec(), container, logon);
		System.out.println("   Webi " + name(inproc.getWebiSession()) + ", CT " + name(inproc.getCTSession()) + ", IE " + name(inproc.getIESession()));

		System.out.println("5. WebiRecoveryStateContext");
		// The cast needs the unwrapped session, which only the inproc proxy gives, so that the
		// instances the container recorded can be printed after recovery.
		WorkEntityFactory.WebiSession webi = (WorkEntityFactory.WebiSession) inproc.getWebiSession();
		WebiRecoveryStateContext recovery = new WebiRecoveryStateContext();
		// Recovery starts an instance on the init data and loads this token into it; with an empty
		// token it starts nothing, and with a token but empty init data it throws.
		recovery.setProperty("LAST_PERSISTENT_STATE_TOKEN", stateToken);
		recovery.setProperty("INIT_INSTANCE_INPUT_DATA", initData);
		// Catching the failure lets the remaining steps still run when the arguments make recovery
		// throw.
		try
		{
			recovery.recoverState(webi);
			System.out.println("   instances of the recovered session: " + webi.getInstances());
		}
		catch (Exception e)
		{
			System.out.println("   recovery failed: " + e.getMessage());
		}
		// The property holds MethodDescriptor entries that recovery lists as excluded from
		// failover; the tests count eight of them, closeInstance among them.
		for (Object method : (Iterable<?>) recovery.getProperty("EXCLUDED_METHODS_FOR_FAILOVER"))
		{
			MethodDescriptor descriptor = (MethodDescriptor) method;
			System.out.println("   excluded from failover: " + descriptor.declaringClass().getSimpleName() + "." + descriptor.methodName());
		}

		System.out.println("6. WebiUserSessionStateContext");
		WebiUserSessionStateContext userState = new WebiUserSessionStateContext();
		// Reusing the spec text from step 1 means the opened session carries the user name given
		// as the first argument.
		userState.setProperty(WebiUserSessionStateContext.SERIALIZED_SESSION_SPEC, specText);
		// Each spec gets its own proxy, so the opened and the cloned user sessions are separate
		// container objects.
		WorkEntityFactory.WebiUserSession opened = (WorkEntityFactory.WebiUserSession)
				new WebiInprocWorkSessionProxy(new WebiInprocUserSessionSpec(), container, logon).getWorkSessionObject();
		userState.recoverState(opened);
		System.out.println("   opened with user '" + text(opened.getSessionSpec().userName) + "'");
		// A fresh context holds only the clone spec, because when a session spec is also set
		// recovery opens the session and does not clone it.
		WebiUserSessionStateContext cloneState = new WebiUserSessionStateContext();
		cloneState.setProperty(WebiUserSessionStateContext.SERIALIZED_SESSION_CLONE_SPEC, cloneText);
		WorkEntityFactory.WebiUserSession cloned = (WorkEntityFactory.WebiUserSession)
				new WebiInprocWorkSessionProxy(new WebiInprocUserSessionSpec(), container, logon).getWorkSessionObject();
		cloneState.recoverState(cloned);
		System.out.println("   cloned with connection cache '" + text(cloned.getCloneSpec().connectionCache) + "', descriptor '"
				+ text(cloned.getCloneSpec().descBlob) + "'");

		System.out.println("7. ProcessInfoProxy");
		// The same sign-in session leads this proxy to the same container.
		ProcessInfoProxy processInfo = new ProcessInfoProxy(logon);
		ProcessInfoProxy.Spec processInfoSpec = ProcessInfoProxy.makeSpec();
		processInfo.connect(processInfoSpec);
		System.out.println("   connect:        " + name(processInfo.getReference()));
		processInfo.connect(processInfoSpec);
		System.out.println("   connect again:  " + name(processInfo.getReference()));
		// Passing true forces a new reference, so this hash differs from the two printed above,
		// which match each other.
		processInfo.connect(processInfoSpec, true);
		System.out.println("   forced connect: " + name(processInfo.getReference()));
	}
}
