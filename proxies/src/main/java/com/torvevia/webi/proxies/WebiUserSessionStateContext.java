/*
 * Keeps the text needed to rebuild a Web Intelligence user session in a name-to-value map and
 * replays it onto a WICDZUserSessionOperations stub. Under SERIALIZED_SESSION_SPEC or
 * SERIALIZED_SESSION_CLONE_SPEC the map should hold a String in the form written by
 * SessionSpecSerializer or SessionCloneSpecSerializer. recoverState parses that String with the
 * matching serializer and calls openSession or cloneSession.
 */
package com.torvevia.webi.proxies;

import com.torvevia.common.CdzClusterMgmt.SessionCloneSpec;
import com.torvevia.common.CdzClusterMgmt.SessionSpec;
import com.torvevia.corba.generic.container.proxy.IStateContext;
import com.torvevia.corba.generic.container.proxy.StateContextEvent;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZUserSessionOperations;

import java.util.HashMap;

/**
 *
 * State context used by WebiUserSession work session proxy.
 *
 *
 */
public class WebiUserSessionStateContext implements IStateContext
{
	// fields
	private HashMap _properties = null;

	public static final String SERIALIZED_SESSION_SPEC = "SERIALIZED_SESSION_SPEC";
	public static final String SERIALIZED_SESSION_CLONE_SPEC = "SERIALIZED_SESSION_CLONE_SPEC";

	public WebiUserSessionStateContext()
	{
		super();

		_properties = new HashMap();
	}

	public void setProperty(String name, Object value)
	{
		_properties.put(name, value);
	}

	public Object getProperty(String name)
	{
		return _properties.get(name);
	}

	public HashMap getPropertyMap()
	{
		return _properties;
	}

	public void onStateContextChanged(StateContextEvent evt)
	{
	}

	/**
	 * When both keys are set, the full session spec wins and the clone spec is ignored. When
	 * neither is set, recovery throws instead of returning with the stub unopened.
	 */
	public void recoverState(Object obj) throws Exception
	{
		// first, try to init from a serialized session spec
		Object sessionSpecValue = _properties.get(SERIALIZED_SESSION_SPEC);
		Object sessionCloneSpecValue = _properties.get(SERIALIZED_SESSION_CLONE_SPEC);

		if (sessionSpecValue != null)
		{
			recoverFromSessionSpec(obj, sessionSpecValue);
		}
		else if (sessionCloneSpecValue != null)
		{
			recoverFromSessionCloneSpec(obj, sessionCloneSpecValue);
		}
		else
		{
			throw new Exception("unable to recover the UserSession : no information set in the StateContext");
		}
	}

	/**
	 * Parse errors from the serializer, and a ClassCastException from a non-String value, reach
	 * the caller before openSession is called.
	 */
	private void recoverFromSessionSpec(Object obj, Object objValue) throws Exception
	{
		WICDZUserSessionOperations stub = (WICDZUserSessionOperations) obj;
		SessionSpecSerializer serializer = new SessionSpecSerializer();
		SessionSpec spec = serializer.fromString((String) objValue);
		stub.openSession(spec);
	}

	private void recoverFromSessionCloneSpec(Object obj, Object objValue) throws Exception
	{
		WICDZUserSessionOperations stub = (WICDZUserSessionOperations) obj;
		SessionCloneSpecSerializer serializer = new SessionCloneSpecSerializer();
		SessionCloneSpec spec = serializer.fromString((String) objValue);
		stub.cloneSession(spec);
	}
}
