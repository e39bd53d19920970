// Stand-in for the server's IDL bindings: the data that clones a Webi user session.
package com.torvevia.common.CdzClusterMgmt;

public final class SessionCloneSpec
{
	public byte[] connectionCache;
	public byte[] descBlob;
}
