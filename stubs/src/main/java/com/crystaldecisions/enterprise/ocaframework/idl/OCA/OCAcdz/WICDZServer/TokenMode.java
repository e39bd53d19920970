// Stand-in for the server's IDL bindings: the kind of a Webi state token.
package com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer;

public enum TokenMode
{
	TM_PERSISTENT
}
