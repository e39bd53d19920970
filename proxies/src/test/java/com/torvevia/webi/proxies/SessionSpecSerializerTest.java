/*
 * Checks the text form of session and clone specs. A fully filled SessionSpec written out and read
 * back must write out the same text, and a clone spec must keep its bytes, an empty array
 * included. Lines without an equals sign throw, and empty, missing or out-of-range SessionSpec
 * values read back as empty arrays or the value-0 enum constants.
 */
package com.torvevia.webi.proxies;

import com.torvevia.common.CdzClusterMgmt.ConnectionMode;
import com.torvevia.common.CdzClusterMgmt.Keys;
import com.torvevia.common.CdzClusterMgmt.SessionCloneSpec;
import com.torvevia.common.CdzClusterMgmt.SessionOpeningType;
import com.torvevia.common.CdzClusterMgmt.SessionSpec;
import org.junit.jupiter.api.Test;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

class SessionSpecSerializerTest
{
	private static byte[] bytes(String text)
	{
		return text.getBytes(UTF_8);
	}

	private static Keys key(String text)
	{
		Keys key = new Keys();
		key.key = bytes(text);
		return key;
	}

	@Test
	void sessionSpecRoundTripKeepsEveryField() throws Exception
	{
		SessionSpec spec = new SessionSpec();
		spec.userName = bytes("anna");
		// The equals sign inside this value, like the one in the cache value of the clone test,
		// checks that a value may itself hold '=' and still read back whole.
		spec.userPass = bytes("pa=ss");
		spec.authMode = bytes("enterprise");
		spec.configName = bytes("config");
		spec.serializedSession = bytes("serialized");
		spec.logonToken = bytes("logon");
		spec.connectionCache = bytes("cache");
		spec.connMode = ConnectionMode.WORKGROUP_MODE;
		spec.locale = bytes("fr_FR");
		// Two user keys and one app key check that key arrays of different lengths keep both their
		// sizes and their order.
		spec.userSettingsKeys = new Keys[] { key("u0"), key("u1") };
		spec.appSettingsKeys = new Keys[] { key("a0") };
		spec.openingType = SessionOpeningType.LOGON_TOKEN;
		spec.pvLocale = bytes("de_DE");

		SessionSpecSerializer serializer = new SessionSpecSerializer();
		String text = serializer.toString(spec);
		SessionSpec back = serializer.fromString(text);

		// a field lost or misread on the way back changes the text
		assertEquals(text, serializer.toString(back));
		// The enums and key arrays are checked directly as well as through the rewritten text.
		assertArrayEquals(spec.pvLocale, back.pvLocale);
		assertEquals(ConnectionMode.WORKGROUP_MODE, back.connMode);
		assertEquals(SessionOpeningType.LOGON_TOKEN, back.openingType);
		assertArrayEquals(bytes("u1"), back.userSettingsKeys[1].key);
		assertArrayEquals(bytes("a0"), back.appSettingsKeys[0].key);
	}

	@Test
	void cloneSpecRoundTrip() throws Exception
	{
		SessionCloneSpec spec = new SessionCloneSpec();
		spec.connectionCache = bytes("cache=1");
		spec.descBlob = bytes("descriptor");

		SessionCloneSpecSerializer serializer = new SessionCloneSpecSerializer();
		SessionCloneSpec back = serializer.fromString(serializer.toString(spec));

		assertArrayEquals(spec.connectionCache, back.connectionCache);
		assertArrayEquals(spec.descBlob, back.descBlob);

		// an empty array must read back too
		spec.connectionCache = new byte[0];
		back = serializer.fromString(serializer.toString(spec));
		// An empty connection cache reads back as an empty array, not null, and leaves the next
		// field intact.
		assertArrayEquals(new byte[0], back.connectionCache);
		assertArrayEquals(spec.descBlob, back.descBlob);
	}

	@Test
	void malformedLinesThrow()
	{
		assertThrows(Exception.class, () -> new SessionSpecSerializer().fromString("1=anna\nno equals sign\n"));
		assertThrows(Exception.class, () -> new SessionCloneSpecSerializer().fromString("no equals sign\n"));
		// the clone spec takes no empty value
		assertThrows(Exception.class, () -> new SessionCloneSpecSerializer().fromString("1=\n2=descriptor\n"));
	}

	@Test
	void emptyMissingAndUnknownValuesReadAsDefaults() throws Exception
	{
		// Fields are keyed by their place in SessionSpec from 1: 1 userName, 5 serializedSession,
		// 8 connMode, 9 locale; the 7 under key 8 matches no ConnectionMode value, which run from
		// 0 to 2.
		SessionSpec spec = new SessionSpecSerializer().fromString("1=anna\n5=\n8=7\n");

		assertArrayEquals(bytes("anna"), spec.userName);
		assertArrayEquals(new byte[0], spec.serializedSession);
		assertArrayEquals(new byte[0], spec.locale);
		// Missing key arrays read as empty arrays, and the unknown connMode and missing
		// openingType fall back to their value-0 constants.
		assertEquals(0, spec.userSettingsKeys.length);
		assertEquals(0, spec.appSettingsKeys.length);
		assertEquals(ConnectionMode.ONLINE_MODE, spec.connMode);
		assertEquals(SessionOpeningType.USER_INFO, spec.openingType);
	}
}
