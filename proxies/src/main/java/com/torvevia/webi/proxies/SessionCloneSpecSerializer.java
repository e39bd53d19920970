package com.torvevia.webi.proxies;

import com.torvevia.common.CdzClusterMgmt.SessionCloneSpec;

import java.io.BufferedReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

/**
 *
 * helper class to find and create a java object SessionCloneSpec instance from a serialized String
 * and vice et versa
 *
 *
 */
public class SessionCloneSpecSerializer {

	//
	// String constants
	//
	private static final String CONNECTION_CACHE = "1";
	private static final String DESCRIPTOR_BLOB = "2";

	/**
	 * Splits at the first '=', so a value may itself contain '='. A line with no '=', or with
	 * nothing after it, throws instead of giving an empty value.
	 */
	private void parseLine(String line, Properties props) throws Exception
	{
		int index = line.indexOf("=");
		if( index == -1 )
		{
			throw new Exception("malformed property : \'" + line + "\'");
		}

		// if the property doesn't have any value then throw a new exception
		if (index == line.length() - 1)
		{
			throw new Exception("malformed property : \'" + line + "\'");
		}

		String propName = line.substring(0, index);
		String propValue = line.substring(index+ 1);

		props.setProperty(propName, propValue);
	}

	// an empty value is left out: parseLine refuses "1=", and a missing key reads as empty
	private void writeProperty(String propName, String propValue, StringWriter writer) throws Exception
	{
		if (propValue.length() > 0)
		{
			writer.write(propName + "=" + propValue + "\n");
		}
	}

	public SessionCloneSpec fromString(String text) throws Exception
	{
		// create a properties instance in order to easily retrieve the values
		Properties props = new Properties();

		StringReader reader = new StringReader(text);
		BufferedReader buffReader = new BufferedReader(reader);
		String line = null;
		// readLine breaks on \n, \r or \r\n, so a value holding a line break is read as a second
		// line and must then contain '=' itself.
		while ((line = buffReader.readLine()) != null)
		{
			parseLine(line, props);
		}

		// now fill the SessionCloneSpec instance
		SessionCloneSpec spec = new SessionCloneSpec();

		spec.connectionCache = getStringValue(props, CONNECTION_CACHE);
		spec.descBlob = getStringValue(props, DESCRIPTOR_BLOB);

		// return the filled SessionCloneSpec instance
		return spec;
	}

	/**
	 * The keys "1" and "2" written here must match those fromString reads back.
	 */
	public String toString(SessionCloneSpec spec) throws Exception
	{
		// write all the SessionCloneSpec members in the string writer
		StringWriter writer = new StringWriter();

		writeProperty(CONNECTION_CACHE, fromByteArray(spec.connectionCache), writer);
		writeProperty(DESCRIPTOR_BLOB, fromByteArray(spec.descBlob), writer);

		return writer.toString();
	}



	/**
	 * A missing key gives an empty array, never null.
	 */
	private byte[] getStringValue(Properties props, String key) throws Exception
	{
		String text = props.getProperty(key, "");
		return text.getBytes("UTF-8");
	}

	private String fromByteArray(byte[] arr) throws Exception
	{
		return new String(arr, "UTF-8");
	}
}
