// Stand-in for the container server, which is not rebuilt: it makes the work entities of the
// Webi plugins in this JVM, by plugin type and entity type, and does their calls on the input
// they get.
package com.torvevia.corba.generic.container.GenericContainer;

import com.torvevia.common.CdzClusterMgmt.SessionCloneSpec;
import com.torvevia.common.CdzClusterMgmt.SessionSpec;
import com.torvevia.corba.generic.container.CTPlugin.CTSessionOperations;
import com.torvevia.corba.generic.container.IEPlugin.IESessionOperations;
import com.torvevia.corba.webi.container.WebiServerPerf.ProcessInfoOperations;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.ASFTypes.UTF8StringHolder;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.TokenMode;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZOperations;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZUserSessionOperations;

import java.util.LinkedHashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class WorkEntityFactory implements IWorkEntityFactoryOperations
{
	public Object createWorkEntity(String containerPluginType, String workEntityType)
	{
		switch (containerPluginType + "/" + workEntityType)
		{
			case "WebiPlugin/WebiSession":
				return new WebiSession();
			case "WebiPlugin/WebiUserSession":
				return new WebiUserSession();
			case "WebiServerPerformance/ProcessInfo":
				return new ProcessInfo();
			default:
				throw new IllegalArgumentException("no work entity " + workEntityType + " in plugin " + containerPluginType);
		}
	}

	public Object getDependency(Object workEntity, String name)
	{
		if (workEntity instanceof WebiSession session)
		{
			if (name.equals("CT_dependency"))
			{
				return session._ctSession;
			}
			if (name.equals("IE_dependency"))
			{
				return session._ieSession;
			}
		}
		throw new IllegalArgumentException("no dependency " + name + " of " + workEntity);
	}

	// One instance of a Webi session: the input it was started with and the state token loaded into it.
	public record Instance(String input, String stateToken)
	{
	}

	// A Webi session: initInstance starts an instance, loadStateMDP loads a state token into one.
	public static class WebiSession implements WICDZOperations
	{
		private final CTSession _ctSession = new CTSession();
		private final IESession _ieSession = new IESession();
		private final Map<String, Instance> _instances = new LinkedHashMap<>();

		public int initInstance(byte[] input, UTF8StringHolder out)
		{
			String sessionId = "WS" + (_instances.size() + 1);
			_instances.put(sessionId, new Instance(new String(input, UTF_8), null));
			out.value = ("<INSTANCE WEBISESSIONID=\"" + sessionId + "\"/>").getBytes(UTF_8);
			return 0;
		}

		public int loadStateMDP(byte[] sessionId, byte[] stateToken, TokenMode mode, byte[] outputMode, UTF8StringHolder out)
		{
			String id = new String(sessionId, UTF_8);
			Instance instance = _instances.get(id);
			if (instance == null)
			{
				out.value = ("<ERROR>no instance '" + id + "'</ERROR>").getBytes(UTF_8);
				return 1;
			}
			_instances.put(id, new Instance(instance.input(), new String(stateToken, UTF_8)));
			return 0;
		}

		// The instances started, by session id, in the order they were started.
		public Map<String, Instance> getInstances()
		{
			return _instances;
		}
	}

	// A Webi user session: keeps what it was opened or cloned with.
	public static class WebiUserSession implements WICDZUserSessionOperations
	{
		private SessionSpec _sessionSpec;
		private SessionCloneSpec _cloneSpec;

		public void openSession(SessionSpec spec)
		{
			_sessionSpec = spec;
		}

		public void cloneSession(SessionCloneSpec spec)
		{
			_cloneSpec = spec;
		}

		public SessionSpec getSessionSpec()
		{
			return _sessionSpec;
		}

		public SessionCloneSpec getCloneSpec()
		{
			return _cloneSpec;
		}
	}

	public static class CTSession implements CTSessionOperations
	{
	}

	public static class IESession implements IESessionOperations
	{
	}

	public static class ProcessInfo implements ProcessInfoOperations
	{
	}
}
