// Stand-in for the server's container framework: what a work session proxy asks the container for.
package com.torvevia.corba.generic.container.proxy;

public class WorkSessionSpec
{
	Class<?> _narrowerClass;
	// null: the object is given narrowed but not wrapped
	Class<?> _proxyClass = null;
	String _containerPluginType;
	String _workEntityType;

	public void setNarrowerClass(Class<?> narrowerClass)
	{
		_narrowerClass = narrowerClass;
	}

	public void setProxyClass(Class<?> proxyClass)
	{
		_proxyClass = proxyClass;
	}

	public void setContainerPluginType(String containerPluginType)
	{
		_containerPluginType = containerPluginType;
	}

	public void setWorkEntityType(String workEntityType)
	{
		_workEntityType = workEntityType;
	}
}
