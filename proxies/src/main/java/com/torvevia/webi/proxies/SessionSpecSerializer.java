/*
 * Converts a SessionSpec to and from a text form with one "key=value" line per field, keyed by
 * short numeric keys. toString writes every field in a fixed order, turning byte-array fields into
 * UTF-8 text and enums into their integer values. fromString splits each line at its first '='
 * into a Properties table, then rebuilds the spec key by key, turning text back into UTF-8 bytes.
 * The user settings keys and app settings keys lists are each stored as a count line followed by
 * indexed lines such as "11.0" and "11.1". Missing keys read back as empty arrays, zero counts,
 * ONLINE_MODE or USER_INFO.
 */
package com.torvevia.webi.proxies;

import com.torvevia.common.CdzClusterMgmt.ConnectionMode;
import com.torvevia.common.CdzClusterMgmt.Keys;
import com.torvevia.common.CdzClusterMgmt.SessionOpeningType;
import com.torvevia.common.CdzClusterMgmt.SessionSpec;

import java.io.BufferedReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

/**
 *
 * helper class to find and create a java object SessionSpec instance from a serialized String
 * and vice et versa
 *
 *
 */
public class SessionSpecSerializer {

	//
	// String constants
	//
	private static final String USER_NAME = "1";
	private static final String USER_PASS = "2";
	private static final String AUTH_MODE = "3";
	private static final String CONFIG_NAME = "4";
	private static final String SERIALIZED_SESSION = "5";
	private static final String LOGON_TOKEN = "6";
	private static final String CONNECTION_CACHE = "7";
	private static final String CONNECTION_MODE = "8";
	private static final String LOCALE = "9";
	/**
	 * The list keys 11 and 13 are prefixes: element i is stored under "11.i" or "13.i", and keys
	 * 10 and 12 hold how many elements there are.
	 */
	private static final String USER_SETTINGS_KEYS_COUNT = "10";
	private static final String USER_SETTINGS_KEYS = "11";
	private static final String APP_SETTINGS_KEYS_COUNT = "12";
	private static final String APP_SETTINGS_KEYS = "13";
	private static final String OPENING_TYPE = "14";
	private static final String PV_LOCALE = "15";

	/**
	 * Splits at the first '=', so a value may itself contain '=': "5=a=b" stores key "5" with
	 * value "a=b". A line with nothing after '=', such as "2=", stores an empty value. A line with
	 * no '=' at all throws, and that includes a blank line.
	 */
	private void parseLine(String line, Properties props) throws Exception
	{
		int index = line.indexOf("=");
		if( index == -1 )
		{
			throw new Exception("malformed property : \'" + line + "\'");
		}

		String propName = line.substring(0, index);
		String propValue = "";
		if (index < line.length() - 1)
		{
			propValue = line.substring(index+ 1);
		}

		props.setProperty(propName, propValue);
	}

	/**
	 * Each property is one line, so a value must not contain a line break or it would be read back
	 * as a separate line. Empty values are still written, for example "2=", and parseLine accepts
	 * them.
	 */
	private void writeProperty(String propName, String propValue, StringWriter writer) throws Exception
	{
		writer.write(propName + "=" + propValue + "\n");
	}

	/**
	 * Reads every line before building the spec, and a repeated key keeps its last value because
	 * setProperty overwrites. A non-numeric count, mode or type value makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public SessionSpec fromString(String text) throws Exception
	{
		// create a properties instance in order to easily retrieve the values
		Properties props = new Properties();

		StringReader reader = new StringReader(text);
		BufferedReader buffReader = new BufferedReader(reader);
		String line = null;
		while ((line = buffReader.readLine()) != null)
		{
			parseLine(line, props);
		}

		// now fill the SessionSpec instance
		SessionSpec spec = new SessionSpec();

		spec.userName = getStringValue(props, USER_NAME);
		spec.userPass = getStringValue(props, USER_PASS);
		spec.authMode = getStringValue(props, AUTH_MODE);
		spec.configName = getStringValue(props, CONFIG_NAME);
		spec.serializedSession = getStringValue(props, SERIALIZED_SESSION);
		spec.logonToken = getStringValue(props, LOGON_TOKEN);
		spec.connectionCache = getStringValue(props, CONNECTION_CACHE);
		spec.connMode = getConnectionMode(props);
		spec.locale = getStringValue(props, LOCALE);

		// The count alone sizes the array. With "10=2" and only "11.0" present, element 1 gets an
		// empty key, and indexed entries beyond the count are ignored.
		int userSettingsKeysCount = getIntValue(props, USER_SETTINGS_KEYS_COUNT);
		Keys[] keys = new Keys[userSettingsKeysCount];
		for (int i = 0; i < userSettingsKeysCount; ++i)
		{
			keys[i] = new Keys();
			keys[i].key = getStringValue(props, USER_SETTINGS_KEYS + "." + i);
		}
		spec.userSettingsKeys = keys;

		int appSettingsKeysCount = getIntValue(props, APP_SETTINGS_KEYS_COUNT);
		keys = new Keys[appSettingsKeysCount];
		for (int i = 0; i < appSettingsKeysCount; ++i)
		{
			keys[i] = new Keys();
			keys[i].key = getStringValue(props, APP_SETTINGS_KEYS + "." + i);
		}
		spec.appSettingsKeys = keys;

		spec.openingType = getSessionOpeningType(props);
		spec.pvLocale = getStringValue(props, PV_LOCALE);

		// return the filled SessionSpec instance
		return spec;
	}

	/**
	 * connMode and openingType are dereferenced, so they must be set. Null byte arrays are written
	 * as empty values, and null key arrays are written with count 0 and no indexed lines.
	 */
	public String toString(SessionSpec spec) throws Exception
	{
		// write all the SessionSpec members in the string writer
		StringWriter writer = new StringWriter();

		writeProperty(USER_NAME, fromByteArray(spec.userName), writer);
		writeProperty(USER_PASS, fromByteArray(spec.userPass), writer);
		writeProperty(AUTH_MODE, fromByteArray(spec.authMode), writer);
		writeProperty(CONFIG_NAME, fromByteArray(spec.configName), writer);
		writeProperty(SERIALIZED_SESSION, fromByteArray(spec.serializedSession), writer);
		writeProperty(LOGON_TOKEN, fromByteArray(spec.logonToken), writer);
		writeProperty(CONNECTION_CACHE, fromByteArray(spec.connectionCache), writer);
		// Written as the enum's integer value; getConnectionMode reads it back and recognises only
		// 0, 1 and 2.
		writeProperty(CONNECTION_MODE, Integer.toString(spec.connMode.value()), writer);
		writeProperty(LOCALE, fromByteArray(spec.locale), writer);
		int userSettingsKeysCount = (spec.userSettingsKeys == null) ? 0 : spec.userSettingsKeys.length;
		writeProperty(USER_SETTINGS_KEYS_COUNT, Integer.toString(userSettingsKeysCount), writer);
		for (int i = 0; i < userSettingsKeysCount; ++i)
		{
			writeProperty(USER_SETTINGS_KEYS + "." + i, fromByteArray(spec.userSettingsKeys[i].key), writer);
		}
		int appSettingsKeysCount = (spec.appSettingsKeys == null) ? 0 : spec.appSettingsKeys.length;
		writeProperty(APP_SETTINGS_KEYS_COUNT, Integer.toString(appSettingsKeysCount), writer);
		for (int i = 0; i < appSettingsKeysCount; ++i)
		{
			writeProperty(APP_SETTINGS_KEYS + "." + i, fromByteArray(spec.appSettingsKeys[i].key), writer);
		}
		writeProperty(OPENING_TYPE, Integer.toString(spec.openingType.value()), writer);
		writeProperty(PV_LOCALE, fromByteArray(spec.pvLocale), writer);

		return writer.toString();
	}



	/**
	 * A missing or empty value leaves connMode at -1. That value, like any other number not
	 * matched below, falls to the default and gives ONLINE_MODE, the same result as 0.
	 */
	private ConnectionMode getConnectionMode(Properties props)
	{
		String value = props.getProperty(CONNECTION_MODE, "");
		int connMode = -1;
		if (value != null && value.length() != 0)
		{
			connMode = Integer.parseInt(value);
		}
		switch(connMode)
		{
			case 0:
				return ConnectionMode.ONLINE_MODE;
			case 1:
				return ConnectionMode.OFFLINE_MODE;
			case 2:
				return ConnectionMode.WORKGROUP_MODE;
			default:
				return ConnectionMode.ONLINE_MODE;
		}
	}

	/**
	 * Uses the same scheme as getConnectionMode: an absent value, an empty value or an unmatched
	 * number gives USER_INFO.
	 */
	private SessionOpeningType getSessionOpeningType(Properties props)
	{
		String value = props.getProperty(OPENING_TYPE, "");
		int openingType = -1;
		if (value != null && value.length() != 0)
		{
			openingType = Integer.parseInt(value);
		}
		switch(openingType)
		{
			case 0:
				return SessionOpeningType.USER_INFO;
			case 1:
				return SessionOpeningType.LOGON_TOKEN;
			case 2:
				return SessionOpeningType.SERIALIZED_SESSION;
			default:
				return SessionOpeningType.USER_INFO;
		}
	}

	/**
	 * A missing or empty key yields 0, so an absent count produces an empty array rather than
	 * null.
	 */
	private int getIntValue(Properties props, String key)
	{
		String value = props.getProperty(key, "");
		if (value != null && value.length() != 0)
		{
			return Integer.parseInt(value);
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Never returns null; a missing value and an empty value both become a zero-length array.
	 */
	private byte[] getStringValue(Properties props, String key) throws Exception
	{
		String text = props.getProperty(key, "");
		if (text != null && text.length() != 0)
		{
			return text.getBytes("UTF-8");
		}
		else
		{
			return new byte[0];
		}
	}

	/**
	 * Inverse of getStringValue: a null array and a zero-length array both become the empty
	 * string, which toString then writes as a bare "key=" line.
	 */
	private String fromByteArray(byte[] arr) throws Exception
	{
		if (arr != null && arr.length != 0)
		{
			return new String(arr, "UTF-8");
		}
		else
		{
			return "";
		}
	}
}
