// Stand-in for the server's IDL bindings: one settings key of a session spec.
package com.torvevia.common.CdzClusterMgmt;

public final class Keys
{
	public byte[] key;
}
