/*
 * Loads each remote project's base address from a classpath properties file. It hands these
 * addresses, with one shared Hessian proxy factory, to a scanner over the configured packages.
 * Spring calls postProcessBeanDefinitionRegistry while definitions are still being registered, so
 * the scanned services become beans before any bean is created.
 */
package com.fenvelin.rpc.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.caucho.hessian.client.HessianProxyFactory;
import com.google.common.collect.ImmutableMap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.util.StringUtils;

public class RpcServiceProcessor implements BeanDefinitionRegistryPostProcessor{

	private String basePackage;
	private String destination;
	public void loadconfig() {
		Properties prop = new Properties();
		// The file is read from the classpath root, and a missing file ends as an
		// UncheckedIOException that stops startup.
		try (InputStream in = this.getClass().getResourceAsStream("/config/resource.properties")) {
			if (in == null) {
				throw new FileNotFoundException("/config/resource.properties");
			}
			prop.load(in);
			// The property holds JSON mapping project names to addresses, e.g.
			// {"IZHAOWOSERVICE2":"<base>"}.
			destination = prop.getProperty("rpc.remote.destination").trim();
		} catch (IOException e) {
			// No proxy can be made without the addresses.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * No work is needed after definitions are registered.
	 */
	@Override
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
	}
	
	@Override
	public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
		// This must run first, because the map parsed below comes from the field it sets.
		loadconfig();
		// 初始化rpc工厂
		HessianProxyFactory factory = new HessianProxyFactory();
		// Both timeouts are in milliseconds and apply to every proxy this factory creates.
		factory.setConnectTimeout(5000);
		factory.setReadTimeout(5000);
		Map<DestinationProjects,String> map = JSON.parseObject(destination,new TypeReference<Map<DestinationProjects,String>>(){});
		// The immutable copy keeps the shared map fixed, and Guava's copyOf throws on any null key
		// or value.
		ImmutableMap<DestinationProjects, String> destinationMap = ImmutableMap.copyOf(map);
		RpcServiceScanner scanner = new RpcServiceScanner(registry);
		scanner.setFactory(factory);
		scanner.setDestinationMap(destinationMap);
		scanner.registerFilters();
		// 扫描service直接加入spring容器管理
		scanner.scan(StringUtils.tokenizeToStringArray(this.basePackage, ConfigurableApplicationContext.CONFIG_LOCATION_DELIMITERS));
	}

	public String getBasePackage() {
		return basePackage;
	}

	public void setBasePackage(String basePackage) {
		this.basePackage = basePackage;
	}
	
}
