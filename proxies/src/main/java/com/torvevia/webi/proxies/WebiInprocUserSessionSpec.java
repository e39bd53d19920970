/*
 * Configures a work session spec for the WebiPlugin "WebiUserSession" entity, narrowed through
 * WICDZUserSessionHelper, with the proxy class explicitly set to null.
 */
package com.torvevia.webi.proxies;

import com.torvevia.corba.generic.container.proxy.WorkSessionSpec;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZUserSessionHelper;

public class WebiInprocUserSessionSpec extends WorkSessionSpec
{
    public WebiInprocUserSessionSpec() {
        setNarrowerClass(WICDZUserSessionHelper.class);

        // no proxy class for the in-process user session
        setProxyClass(null);

        setContainerPluginType("WebiPlugin");

        setWorkEntityType("WebiUserSession");
    }
}
