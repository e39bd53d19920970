// Stand-in for the server's container framework: the state that recovers a work session after failover.
package com.torvevia.corba.generic.container.proxy;

public interface IStateContext
{
	Object getProperty(String name);

	void setProperty(String name, Object value);

	void onStateContextChanged(StateContextEvent evt);

	void recoverState(Object obj) throws Exception;
}
