package com.fenvelin.rpc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.caucho.hessian.client.HessianProxy;
import com.fenvelin.rpc.service.order.api.OrderRpcService;
import com.fenvelin.rpc.service.resource.api.ResourceRpcService;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

public class RpcBaseTest {

	@Test
	public void scannedProxiesPointAtConfiguredAddress() {
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBean(RpcServiceProcessor.class, definition -> definition.getPropertyValues()
				.add("basePackage", "com.fenvelin.rpc.service.order.api,com.fenvelin.rpc.service.resource.api"));
		context.refresh();
		String base = "http://127.0.0.1:28080/zhaowoService2";
		assertEquals(base + "/rpc/order", url(context.getBean(OrderRpcService.class)));
		assertEquals(base + "/rpc/resource", url(context.getBean(ResourceRpcService.class)));
		context.close();
	}

	private static String url(Object proxy) {
		return ((HessianProxy) Proxy.getInvocationHandler(proxy)).getURL().toString();
	}

	@Test
	public void proxyFactoryRules() throws Exception {
		RpcBase<OrderRpcService> orders = new RpcBase<>();
		orders.setInerface(OrderRpcService.class);
		orders.setDmap(Collections.emptyMap());
		try {
			orders.getObject();
			fail();
		} catch (Exception e) {
			assertEquals("未指定project 地址", e.getMessage());
		}
		RpcBase<Runnable> plain = new RpcBase<>();
		plain.setInerface(Runnable.class);
		assertNull(plain.getObject());
	}
}
