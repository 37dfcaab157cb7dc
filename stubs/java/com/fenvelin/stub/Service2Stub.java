/*
 * Stand-in for the zhaowoService2 server (IZHAOWOSERVICE2), which can't be had here: it answers
 * OrderRpcService and ResourceRpcService over Hessian from a JSON data file, through RpcExporter.
 */
package com.fenvelin.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvelin.rpc.base.RpcExporter;
import com.fenvelin.rpc.service.order.api.OrderRpcService;
import com.fenvelin.rpc.service.order.vo.OrderDetailRpcVO;
import com.fenvelin.rpc.service.order.vo.OrderSimpleVO;
import com.fenvelin.rpc.service.resource.api.ResourceRpcService;
import com.fenvelin.rpc.service.resource.vo.PictureVO;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class Service2Stub implements OrderRpcService, ResourceRpcService {

	private final Map<String, OrderDetailRpcVO> orders = new HashMap<>();
	private final Map<String, PictureVO> pictures = new HashMap<>();

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "stubs/data.json").join();
	}

	// Loads the data file and serves both interfaces on port 28080 until stopped.
	public static Server start(String file) throws Exception {
		Service2Stub stub = new Service2Stub();
		JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
		for (OrderDetailRpcVO order : data.getJSONArray("orders").toJavaList(OrderDetailRpcVO.class)) {
			stub.orders.put(order.orderId, order);
		}
		for (PictureVO picture : data.getJSONArray("pictures").toJavaList(PictureVO.class)) {
			stub.pictures.put(picture.id, picture);
		}
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/zhaowoService2");
		ServletHolder order = stub.export(OrderRpcService.class);
		context.addServlet(order, "/rpc/order");
		context.addServlet(order, "/order/rpc");
		context.addServlet(stub.export(ResourceRpcService.class), "/rpc/resource");
		Server server = new Server(28080);
		server.setHandler(context);
		server.start();
		return server;
	}

	private ServletHolder export(Class<?> type) {
		// Anonymous, so that type and this are set before RpcExporter's constructor reads them.
		RpcExporter exporter = new RpcExporter() {
			public Class<?> getRpcServiceInterface() {
				return type;
			}

			public Object getRpcService() {
				return Service2Stub.this;
			}
		};
		exporter.afterPropertiesSet();
		return new ServletHolder(new HttpServlet() {
			protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				exporter.handleRequest(request, response);
			}
		});
	}

	public List<OrderSimpleVO> queryOrderSimpleVOList(List<String> list) {
		List<OrderSimpleVO> result = new ArrayList<>();
		for (String id : list) {
			if (orders.containsKey(id)) {
				result.add(queryOrderSimpleVO(id));
			}
		}
		return result;
	}

	public OrderSimpleVO queryOrderSimpleVO(String orderId) {
		OrderDetailRpcVO detail = orders.get(orderId);
		if (detail == null) {
			return null;
		}
		OrderSimpleVO simple = new OrderSimpleVO();
		simple.orderId = detail.orderId;
		simple.orderName = detail.orderName;
		simple.status = detail.status;
		return simple;
	}

	public OrderDetailRpcVO queryOrderDetailVOByOrderId(String orderId) {
		return orders.get(orderId);
	}

	public PictureVO getPictureVO(String id) {
		return pictures.get(id);
	}

	public List<PictureVO> getPictureVOList(List<String> ids) {
		List<PictureVO> result = new ArrayList<>();
		for (String id : ids) {
			if (pictures.containsKey(id)) {
				result.add(pictures.get(id));
			}
		}
		return result;
	}

	public String getPictureVOStr(String id) {
		PictureVO picture = pictures.get(id);
		return picture == null ? null : picture.url;
	}
}
