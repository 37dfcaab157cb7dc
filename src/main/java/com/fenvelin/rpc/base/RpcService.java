/*
 * Marks an interface as a remote service. destination picks a base address from the configured
 * map, and url is appended to that address; runtime retention lets getAnnotation read it.
 */
package com.fenvelin.rpc.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)  
@Documented  
@Inherited  
public @interface RpcService {
	
	DestinationProjects destination();
	
	String url();

}
