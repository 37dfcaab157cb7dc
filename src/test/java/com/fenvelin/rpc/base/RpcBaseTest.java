/*
 * Starts the stub server from stubs/data.json and one Spring context scanning the order and
 * resource api packages, then queries through the beans that context yields. server and context
 * are static, opened once in start, closed in stop and shared by the tests. mainPrintsOrder
 * instead runs Test.main, and proxyFactoryRules builds RpcBase objects by hand.
 */
package com.fenvelin.rpc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvelin.rpc.service.order.api.OrderRpcService;
import com.fenvelin.rpc.service.order.vo.OrderSimpleVO;
import com.fenvelin.rpc.service.resource.api.ResourceRpcService;
import com.fenvelin.rpc.service.resource.vo.PictureVO;
import com.fenvelin.stub.Service2Stub;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

public class RpcBaseTest {

	private static final String ORDER_ID = "0064b38a-c5a1-48ac-ac71-920982e77395";
	private static Server server;
	private static GenericApplicationContext context;

	@BeforeClass
	public static void start() throws Exception {
		server = Service2Stub.start("stubs/data.json");
		context = new GenericApplicationContext();
		context.registerBean(RpcServiceProcessor.class, definition -> definition.getPropertyValues()
				.add("basePackage", "com.fenvelin.rpc.service.order.api,com.fenvelin.rpc.service.resource.api"));
		context.refresh();
	}

	@AfterClass
	public static void stop() throws Exception {
		context.close();
		server.stop();
	}

	@Test
	public void orderQueries() {
		OrderRpcService orders = context.getBean(OrderRpcService.class);
		// "none" matches no order and is skipped, so one result comes back, not two.
		List<OrderSimpleVO> list = orders.queryOrderSimpleVOList(Arrays.asList("o-2", "none"));
		assertEquals(1, list.size());
		assertEquals("酒店预订", list.get(0).orderName);
		assertEquals("PAID", orders.queryOrderSimpleVO(ORDER_ID).status);
		assertEquals("上海市静安区", orders.queryOrderDetailVOByOrderId(ORDER_ID).address);
	}

	@Test
	public void pictureQueries() {
		ResourceRpcService resources = context.getBean(ResourceRpcService.class);
		assertEquals("http://img.example.com/p-1.jpg", resources.getPictureVO("p-1").url);
		// Results follow the order of the requested ids, p-3 before p-2.
		List<PictureVO> list = resources.getPictureVOList(Arrays.asList("p-3", "p-2"));
		assertEquals("p-3", list.get(0).id);
		assertEquals("p-2", list.get(1).id);
		assertEquals("http://img.example.com/p-2.jpg", resources.getPictureVOStr("p-2"));
	}

	@Test
	public void mainPrintsOrder() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Writing and reading as UTF-8 keeps non-ASCII JSON intact; finally restores System.out
		// even if main throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			com.fenvelin.rpc.base.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").contains("\"amount\":\"8800.00\""));
	}

	@Test
	public void proxyFactoryRules() throws Exception {
		RpcBase<OrderRpcService> orders = new RpcBase<>();
		orders.setInerface(OrderRpcService.class);
		// With an empty destination map the order service has no address, so getObject must throw
		// with exactly this message.
		orders.setDmap(Collections.emptyMap());
		try {
			orders.getObject();
			fail();
		} catch (Exception e) {
			assertEquals("未指定project 地址", e.getMessage());
		}
		// For Runnable, with no map set, getObject is expected to give null instead of throwing.
		RpcBase<Runnable> plain = new RpcBase<>();
		plain.setInerface(Runnable.class);
		assertNull(plain.getObject());
	}
}
