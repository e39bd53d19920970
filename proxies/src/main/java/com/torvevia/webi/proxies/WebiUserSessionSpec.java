/*
 * Configures the work session spec for the WebiPlugin "WebiUserSession" entity, with
 * WICDZUserSessionHelper as narrower class and _WICDZUserSessionProxy as proxy class. It differs
 * from WebiInprocUserSessionSpec only in setting that proxy class instead of null.
 */
package com.torvevia.webi.proxies;

import com.torvevia.corba.generic.container.proxy.WorkSessionSpec;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZUserSessionHelper;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer._WICDZUserSessionProxy;

/**
 *
 * Spec class for WebiUserSession communication with the container
 *
 */
public class WebiUserSessionSpec extends WorkSessionSpec
{
	public WebiUserSessionSpec()
	{
		setNarrowerClass(WICDZUserSessionHelper.class);
		setProxyClass(_WICDZUserSessionProxy.class);

		setContainerPluginType("WebiPlugin");
		setWorkEntityType("WebiUserSession");
	}
}
