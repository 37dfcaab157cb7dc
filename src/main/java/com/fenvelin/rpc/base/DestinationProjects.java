/*
 * Lists the remote projects; each one keys the configured address map.
 */
package com.fenvelin.rpc.base;

public enum DestinationProjects {
	
	// 2代机
	IZHAOWOSERVICE2,
	
	IZHAOWOQUERYSERVICE,
	
	// 婚礼模块
	IZHAOWOWEDDINGSERVICE,
	
	// 主数据互联
	IZHAOWOSUPPLYSERVICE,
	
	// 酒店模块
	IZHAOWOHOTELSERVICE;
	
}
