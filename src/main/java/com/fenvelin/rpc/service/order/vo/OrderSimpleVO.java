package com.fenvelin.rpc.service.order.vo;

import java.io.Serializable;

/**
 * 订单概要信息
 */
public class OrderSimpleVO implements Serializable {

	// 订单id
	public String orderId;

	// 订单名称
	public String orderName;

	// 订单状态
	public String status;
}
