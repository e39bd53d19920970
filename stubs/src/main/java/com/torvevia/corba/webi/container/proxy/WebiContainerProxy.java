// Stand-in for the server's container framework: the Webi container reached through a signed-in session.
package com.torvevia.corba.webi.container.proxy;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;

public class WebiContainerProxy
{
	private final IEnterpriseSession _session;

	public WebiContainerProxy(IEnterpriseSession session)
	{
		_session = session;
	}

	// Each call makes a new work service.
	public WorkServiceProxy getServiceProxy(WorkServiceSpec spec)
	{
		return new WorkServiceProxy(spec, _session.getWorkEntityFactory(), _session);
	}
}
