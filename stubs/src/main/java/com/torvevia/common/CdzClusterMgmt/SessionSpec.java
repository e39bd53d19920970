// Stand-in for the server's IDL bindings: the data that opens a Webi user session.
package com.torvevia.common.CdzClusterMgmt;

public final class SessionSpec
{
	public byte[] userName;
	public byte[] userPass;
	public byte[] authMode;
	public byte[] configName;
	public byte[] serializedSession;
	public byte[] logonToken;
	public byte[] connectionCache;
	public ConnectionMode connMode;
	public byte[] locale;
	public Keys[] userSettingsKeys;
	public Keys[] appSettingsKeys;
	public SessionOpeningType openingType;
	public byte[] pvLocale;
}
