// Stand-in for the server's container framework: what a work service proxy asks the container for.
package com.torvevia.corba.webi.container.proxy;

import com.torvevia.corba.generic.container.proxy.WorkSessionSpec;

public class WorkServiceSpec extends WorkSessionSpec
{
}
