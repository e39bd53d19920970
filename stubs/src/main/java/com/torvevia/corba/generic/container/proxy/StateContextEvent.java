// Stand-in for the server's container framework: tells a state context that it changed.
package com.torvevia.corba.generic.container.proxy;

public class StateContextEvent
{
}
