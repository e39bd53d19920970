// Stand-in for the sign-in SDK: a signed-in session, handed in by the caller, that leads to the
// server's container.
package com.crystaldecisions.sdk.framework;

import com.torvevia.corba.generic.container.GenericContainer.IWorkEntityFactoryOperations;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;

public interface IEnterpriseSession extends ISecuritySession
{
	IWorkEntityFactoryOperations getWorkEntityFactory();
}
