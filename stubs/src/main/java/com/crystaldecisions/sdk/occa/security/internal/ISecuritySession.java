// Stand-in for the sign-in SDK: the security session of a signed-in user, handed in by the caller.
package com.crystaldecisions.sdk.occa.security.internal;

public interface ISecuritySession
{
}
