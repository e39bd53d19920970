// Stand-in for the server's IDL bindings: how a user session connects.
package com.torvevia.common.CdzClusterMgmt;

public enum ConnectionMode
{
	ONLINE_MODE, OFFLINE_MODE, WORKGROUP_MODE;

	// The IDL number of the mode: its place in this list.
	public int value()
	{
		return ordinal();
	}
}
