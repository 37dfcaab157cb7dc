/*
 * A Spring factory bean that turns an interface annotated with RpcService into a Hessian client
 * proxy. Spring sets the shared proxy factory, the interface and the project-to-address map
 * through the setters, and getObject then joins the address and the annotation's path.
 */
package com.fenvelin.rpc.base;

import com.caucho.hessian.client.HessianProxyFactory;
import com.fenvelin.code.base.Assert;
import com.fenvelin.code.common.utils.StringUtil;

import java.util.Map;

import org.springframework.beans.factory.FactoryBean;

public class RpcBase<T> implements FactoryBean<T> {
	
	private HessianProxyFactory factory;
	private Class<T> inerface;
	private Map<DestinationProjects,String> dmap;
	@Override
	public T getObject() throws Exception {
		RpcService rpc = inerface.getAnnotation(RpcService.class);
		if(!Assert.isNull(rpc)){
			String remoteUrl = dmap.get(rpc.destination());
			if(StringUtil.stringIsEmpty(remoteUrl)){
				throw new Exception("未指定project 地址");
			}
			// Example: if dmap maps IZHAOWOSERVICE2 to base B and the annotation's url is
			// "/rpc/order", the proxy targets B + "/rpc/order", with no separator added.
			return (T) factory.create(inerface,remoteUrl + rpc.url());
		}
		
		return null;
	}
	

	@Override
	public Class<?> getObjectType() {
		return inerface;
	}

	@Override
	public boolean isSingleton() {
		// Spring builds the proxy once and reuses it for every injection.
		return true;
	}
	
	public Class<T> getInerface() {
		return inerface;
	}

	public void setInerface(Class<T> inerface) {
		this.inerface = inerface;
	}

	public HessianProxyFactory getFactory() {
		return factory;
	}

	public void setFactory(HessianProxyFactory factory) {
		this.factory = factory;
	}

	public Map<DestinationProjects, String> getDmap() {
		return dmap;
	}

	public void setDmap(Map<DestinationProjects, String> dmap) {
		this.dmap = dmap;
	}
}
