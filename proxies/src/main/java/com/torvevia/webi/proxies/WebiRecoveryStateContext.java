/*
 * Holds recovery state for a Web Intelligence session in a name-to-value map and replays it onto a
 * fresh session stub. The constructor stores, under EXCLUDED_METHODS_FOR_FAILOVER, a list of close
 * and blob-reading methods on the WICDZ, IE and CT session interfaces. recoverState expects
 * LAST_PERSISTENT_STATE_TOKEN and INIT_INSTANCE_INPUT_DATA to have been stored as Strings through
 * setProperty. It calls initInstance, takes the WEBISESSIONID attribute from that reply, and
 * passes the id with the persistent token to loadStateMDP. extractAttribute finds values by plain
 * string search rather than by parsing XML.
 */
package com.torvevia.webi.proxies;

import com.torvevia.corba.generic.container.CTPlugin.CTSessionOperations;
import com.torvevia.corba.generic.container.IEPlugin.IESessionOperations;
import com.torvevia.corba.generic.container.proxy.IStateContext;
import com.torvevia.corba.generic.container.proxy.MethodDescriptor;
import com.torvevia.corba.generic.container.proxy.StateContextEvent;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.ASFTypes.UTF8StringHolder;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.TokenMode;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZOperations;

import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

public class WebiRecoveryStateContext implements IStateContext
{
	// fields
	private HashMap _properties = null;

	public WebiRecoveryStateContext()
	{
		super();

		_properties = new HashMap();

		Collection methodDescs = new Vector();
		methodDescs.add(new MethodDescriptor(WICDZOperations.class, "closeInstanceEx"));
		methodDescs.add(new MethodDescriptor(WICDZOperations.class, "closeInstance"));
		methodDescs.add(new MethodDescriptor(WICDZOperations.class, "closeDocument"));
		methodDescs.add(new MethodDescriptor(IESessionOperations.class, "closeInstance"));
		methodDescs.add(new MethodDescriptor(IESessionOperations.class, "closeWorkspace"));
		methodDescs.add(new MethodDescriptor(CTSessionOperations.class, "closeBlob"));
		methodDescs.add(new MethodDescriptor(CTSessionOperations.class, "getBlobChunk"));
		methodDescs.add(new MethodDescriptor(CTSessionOperations.class, "getResult"));
		// Stored as an ordinary property, so getProperty with this name returns the collection and
		// setProperty with the same name replaces it.
		setProperty("EXCLUDED_METHODS_FOR_FAILOVER", methodDescs);
	}

	public Object getProperty(String name)
	{
		return _properties.get(name);
	}

	public void onStateContextChanged(StateContextEvent evt)
	{
	}

	public void setProperty(String name, Object value)
	{
		_properties.put(name, value);
	}

	/**
	 * Returns the live map rather than a copy, so changes made through it are seen by
	 * recoverState.
	 */
	public HashMap getPropertyMap()
	{
		return _properties;
	}

	/**
	 * obj must be a WICDZOperations stub. Both map values are cast to String, so a non-String
	 * value throws ClassCastException. Any failure is printed and then rethrown unchanged.
	 */
	public void recoverState(Object obj) throws Exception
	{
		try
		{
	
			// initialize a web intelligence session
			String stateToken = (String) _properties.get("LAST_PERSISTENT_STATE_TOKEN");
			// Without a token there is nothing to reload, so recovery ends quietly. The init data
			// is only checked after this, so it may be absent in that case.
			if (stateToken == null || stateToken.length() == 0)
			{
				// no persistent state token, so the workdoc must not have been saved
				return;
			}
			String value = (String) _properties.get("INIT_INSTANCE_INPUT_DATA");
			if (value == null || value.length() == 0)
			{
				throw new Exception("invalid initInstance input data");
			}
			byte[] initInstanceInput = value.getBytes("UTF-8");
	
			WICDZOperations stub = (WICDZOperations) obj;
			UTF8StringHolder holder = new UTF8StringHolder();
			// A non-zero return code counts as failure. On success, the holder carries the reply
			// bytes from which the session id is taken.
			int retCode = stub.initInstance(initInstanceInput, holder);
			if (retCode != 0)
			{
				throw new Exception("initInstance has failed");
			}
	
			// use the session id returned by initInstance rather than an empty one
			String sessionId = extractSessionId(holder.value);
			if (sessionId == null)
			{
				sessionId = "";
			}
	
			// load the workdoc
			String outputMode = "<OUTPUTMODE></OUTPUTMODE>";
			// The same holder is reused, so afterwards its value holds the loadStateMDP reply,
			// which is printed only when the call fails.
			retCode = stub.loadStateMDP(sessionId.getBytes("UTF-8"), stateToken.getBytes("UTF-8"),
				TokenMode.TM_PERSISTENT, outputMode.getBytes("UTF-8"), holder);
			if (retCode != 0)
			{
				System.out.println("loadState result : " + (holder.value == null ? "" : new String(holder.value, "UTF-8")));
				throw new Exception("load state has failed");
			}
		}
		catch (Exception t)
		{
			t.printStackTrace();
			// rethrow
			throw t;
		}
	}

	private static String extractSessionId(byte[] data) throws Exception
	{
		return extractAttribute("", "WEBISESSIONID", new String(data, "UTF-8"));
	}

	private static String extractDocToken(byte[] data) throws Exception
	{
		return extractAttribute("DOCTOKEN", "VALUE", new String(data, "UTF-8"));
	}

	/**
	 * With an empty tagName, the attribute is searched for from the start of the string. Otherwise
	 * the search starts one character past "<tagName" if that is found, or from the start if it is
	 * not. For "<DOCTOKEN VALUE=\"x\"/>" and tag DOCTOKEN, the search lands on VALUE and returns
	 * "x". A missing attribute or closing quote gives "" rather than null.
	 */
	private static String extractAttribute(String tagName, String attrName, String xmlStr) throws Exception
	{
		// locate the tag
		int startIndex = 0;
		if (tagName == null || tagName.length() > 0)
		{
			String tmp = "<" + tagName;
			int index = xmlStr.indexOf(tmp);
			if (index != -1)
			{
				// note that we consume the trailing space after the tag name
				startIndex = index + tmp.length() + 1;
			}
		}

		// now extract the attribute
		String tmp = attrName + "=\"";
		startIndex = xmlStr.indexOf(tmp, startIndex);
		if (startIndex == -1)
		{
			// cannot find the attribute name : return an empty string
			return "";
		}

		int endIndex = xmlStr.indexOf("\"", startIndex + tmp.length());
		if (endIndex == -1)
		{
			// cannot find the end of the attribute value : return an empty string
			return "";
		}

		// return the value of the attribute
		return xmlStr.substring(startIndex + tmp.length(), endIndex);
	}
}
