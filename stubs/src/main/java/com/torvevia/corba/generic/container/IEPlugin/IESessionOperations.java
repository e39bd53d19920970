// Stand-in for the server's IDL bindings: the IE session of a Webi session. The project makes none of its calls.
package com.torvevia.corba.generic.container.IEPlugin;

public interface IESessionOperations
{
}
