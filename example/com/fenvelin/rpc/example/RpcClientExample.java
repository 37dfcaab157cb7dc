/*
 * Builds a Spring context holding one RpcServiceProcessor with basePackage
 * com.fenvelin.rpc.service, then fetches the OrderRpcService and ResourceRpcService beans and
 * prints each result as JSON. The same argument list is sent both as order ids and as picture ids.
 */
package com.fenvelin.rpc.example;

import com.alibaba.fastjson.JSON;
import com.fenvelin.rpc.base.RpcServiceProcessor;
import com.fenvelin.rpc.service.order.api.OrderRpcService;
import com.fenvelin.rpc.service.resource.api.ResourceRpcService;

import java.util.Arrays;
import java.util.List;

import org.springframework.context.support.GenericApplicationContext;

/**
 * A Spring client: prints the orders and pictures of the ids given, from the address that
 * /config/resource.properties names.
 */
public class RpcClientExample {

	public static void main(String[] args) {
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBean(RpcServiceProcessor.class,
				definition -> definition.getPropertyValues().add("basePackage", "com.fenvelin.rpc.service"));
		// getBean only works after refresh; before it, the context throws IllegalStateException.
		context.refresh();
		List<String> ids = Arrays.asList(args);
		System.out.println(JSON.toJSONString(context.getBean(OrderRpcService.class).queryOrderSimpleVOList(ids)));
		System.out.println(JSON.toJSONString(context.getBean(ResourceRpcService.class).getPictureVOList(ids)));
		context.close();
	}
}
