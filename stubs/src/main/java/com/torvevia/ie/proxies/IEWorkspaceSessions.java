// Stand-in for the server's container framework: the CT and IE sessions of a workspace.
package com.torvevia.ie.proxies;

import com.torvevia.corba.generic.container.CTPlugin.CTSessionOperations;
import com.torvevia.corba.generic.container.IEPlugin.IESessionOperations;

public interface IEWorkspaceSessions
{
	CTSessionOperations getCTSession() throws Exception;

	IESessionOperations getIESession() throws Exception;
}
