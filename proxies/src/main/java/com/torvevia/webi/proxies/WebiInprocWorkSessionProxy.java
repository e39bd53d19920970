/*
 * Variant of WebiWorkSessionProxy whose two proxy-class hooks both return null. As a result,
 * getCTSession and getIESession pass null as the proxy class to getDependency instead of
 * _CTSessionProxy and _IESessionProxy.
 */
package com.torvevia.webi.proxies;

import com.torvevia.corba.generic.container.GenericContainer.IWorkEntityFactoryOperations;
import com.torvevia.corba.generic.container.proxy.WorkSessionSpec;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;

public class WebiInprocWorkSessionProxy extends WebiWorkSessionProxy
{
    public WebiInprocWorkSessionProxy(WorkSessionSpec workSessionSpec, IWorkEntityFactoryOperations workEntityFactory, ISecuritySession session)
    {
        super(workSessionSpec, workEntityFactory, session);
    }

    @Override
    protected Class<?> getCTSessionProxyClass()
    {
        return null;
    }

    @Override
    protected Class<?> getIESessionProxyClass()
    {
        return null;
    }
}
