/*
 * Fetches one order's detail from a remote order service over Hessian and prints it as JSON.
 */
package com.fenvelin.rpc.base;

import com.alibaba.fastjson.JSON;
import com.caucho.hessian.client.HessianProxyFactory;
import com.fenvelin.rpc.service.order.api.OrderRpcService;
import com.fenvelin.rpc.service.order.vo.OrderDetailRpcVO;

import java.net.MalformedURLException;

public class Test {

    public static void main(String[] args) throws MalformedURLException {
    	String url = "http://127.0.0.1:28080/zhaowoService2/order/rpc";
        HessianProxyFactory factory = new HessianProxyFactory();
        // The factory returns a proxy for the interface, so each call on it is sent as a Hessian
        // request to the URL above.
        OrderRpcService orderService = (OrderRpcService)factory.create(OrderRpcService.class, url);
        OrderDetailRpcVO vo = orderService.queryOrderDetailVOByOrderId("0064b38a-c5a1-48ac-ac71-920982e77395");
        System.out.println(JSON.toJSONString(vo));
    }


}
