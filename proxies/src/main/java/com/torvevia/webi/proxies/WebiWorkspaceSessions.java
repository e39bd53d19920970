package com.torvevia.webi.proxies;

import com.torvevia.ie.proxies.IEWorkspaceSessions;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZOperations;

/**
 *
 * WebiWorkspaceSessions interface
 * Gives access to the Web Intelligence session in addition to the IE workspace sessions.
 *
 *
 */
public interface WebiWorkspaceSessions extends IEWorkspaceSessions
{
	/**
	 *
	 * returns the Web Intelligence session
	 *
	 * @return the CORBA IDL binding of the Web Intelligence session.
	 *
	 */
	WICDZOperations getWebiSession() throws Exception;
}
