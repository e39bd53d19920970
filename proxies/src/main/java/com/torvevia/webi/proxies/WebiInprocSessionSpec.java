/*
 * Configures a work session spec for the WebiPlugin "WebiSession" entity, narrowed through
 * WICDZHelper, without setting a proxy class.
 */
package com.torvevia.webi.proxies;

import com.torvevia.corba.generic.container.proxy.WorkSessionSpec;
import com.crystaldecisions.enterprise.ocaframework.idl.OCA.OCAcdz.WICDZServer.WICDZHelper;

public class WebiInprocSessionSpec extends WorkSessionSpec
{
    public WebiInprocSessionSpec() {
        setNarrowerClass(WICDZHelper.class);

        setContainerPluginType("WebiPlugin");

        setWorkEntityType("WebiSession");
    }
}
