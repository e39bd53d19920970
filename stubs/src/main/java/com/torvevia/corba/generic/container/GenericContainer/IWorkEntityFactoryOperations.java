// Stand-in for the server's container framework: the container that makes work entities.
package com.torvevia.corba.generic.container.GenericContainer;

public interface IWorkEntityFactoryOperations
{
	// Refuses an unknown plugin or entity type with IllegalArgumentException.
	Object createWorkEntity(String containerPluginType, String workEntityType);

	// Refuses an unknown dependency name with IllegalArgumentException.
	Object getDependency(Object workEntity, String name);
}
