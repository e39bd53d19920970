// Stand-in for the server's IDL bindings: the ProcessInfo work service. The project makes none of its calls.
package com.torvevia.corba.webi.container.WebiServerPerf;

public interface ProcessInfoOperations
{
}
