// Stand-in for the server's IDL bindings: an out parameter holding UTF-8 text.
package com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.ASFTypes;

public final class UTF8StringHolder
{
	public byte[] value;
}
