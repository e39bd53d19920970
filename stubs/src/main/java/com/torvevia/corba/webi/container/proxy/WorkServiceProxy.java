// Stand-in for the server's container framework: the client side of one work service.
package com.torvevia.corba.webi.container.proxy;

import com.torvevia.corba.generic.container.GenericContainer.IWorkEntityFactoryOperations;
import com.torvevia.corba.generic.container.proxy.AbstractWorkSessionProxy;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;

public class WorkServiceProxy extends AbstractWorkSessionProxy
{
	public WorkServiceProxy(WorkServiceSpec spec, IWorkEntityFactoryOperations factory, ISecuritySession session)
	{
		super(spec, factory, session);
	}

	public Object getWorkServiceObject()
	{
		return getWorkSessionObject();
	}
}
