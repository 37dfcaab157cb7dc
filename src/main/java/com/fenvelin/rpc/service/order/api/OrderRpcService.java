/*
 * Declares order queries served remotely. The annotation binds them to the IZHAOWOSERVICE2 address
 * plus "/rpc/order", and from that an RpcBase whose inerface is this type builds a Hessian proxy
 * that sends each call to that endpoint.
 */
package com.fenvelin.rpc.service.order.api;

import com.fenvelin.rpc.base.DestinationProjects;
import com.fenvelin.rpc.base.RpcService;
import com.fenvelin.rpc.service.order.vo.OrderDetailRpcVO;
import com.fenvelin.rpc.service.order.vo.OrderSimpleVO;

import java.util.List;

@RpcService(destination=DestinationProjects.IZHAOWOSERVICE2,url="/rpc/order")
public interface OrderRpcService {

	/**
	 * 根据订单list查询订单概要信息
	 * 
	 * @param list
	 * @return
	 */
	public List<OrderSimpleVO> queryOrderSimpleVOList(List<String> list);

    /**
     * 根据订单id查询订单概要信息
     * @param orderId
     * @return
     */
    OrderSimpleVO queryOrderSimpleVO(String orderId);

    /**
     * 根据订单id查询订单详情信息
     * @param orderId
     * @return
     */
    OrderDetailRpcVO queryOrderDetailVOByOrderId(String orderId);
	
}
