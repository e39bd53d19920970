// Stand-in for the server's container framework: names one call of an IDL interface.
package com.torvevia.corba.generic.container.proxy;

public record MethodDescriptor(Class<?> declaringClass, String methodName)
{
}
