package com.fenvelin.rpc.service.order.vo;

/**
 * 订单详情信息: the summary plus the detail's own fields.
 */
public class OrderDetailRpcVO extends OrderSimpleVO {

	// 订单金额
	public String amount;

	// 地址
	public String address;
}
