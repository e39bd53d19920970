/*
 * Configures a work session spec for the WebiPlugin "WebiSession" entity, with WICDZHelper as
 * narrower class and _WICDZProxy as proxy class.
 */
package com.torvevia.webi.proxies;

import com.torvevia.corba.generic.container.proxy.WorkSessionSpec;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZHelper;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer._WICDZProxy;

public class WebiSessionSpec extends WorkSessionSpec
{
	public WebiSessionSpec()
	{
		setNarrowerClass(WICDZHelper.class);
		setProxyClass(_WICDZProxy.class);
		
		setContainerPluginType("WebiPlugin");
		setWorkEntityType("WebiSession");
	}
}
