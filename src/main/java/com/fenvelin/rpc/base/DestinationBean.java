/*
 * Pairs a target project with its remote HTTP base address.
 */
package com.fenvelin.rpc.base;

public class DestinationBean {
	
	// 目标项目
	public DestinationProjects project;
	
	// 目标项目远程http地址
	public String remoteUrl;
}
