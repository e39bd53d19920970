// Stand-in for the server's IDL bindings: what a user session is opened from.
package com.torvevia.common.CdzClusterMgmt;

public enum SessionOpeningType
{
	USER_INFO, LOGON_TOKEN, SERIALIZED_SESSION;

	// The IDL number of the type: its place in this list.
	public int value()
	{
		return ordinal();
	}
}
