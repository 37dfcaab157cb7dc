/*
 * Makes Spring's classpath scan keep only RpcService-annotated interfaces and rewrites each found
 * definition to build an RpcBase. The factory and destination map are copied into the definitions
 * when doScan runs, so setFactory, setDestinationMap and registerFilters must be called before
 * scanning.
 */
package com.fenvelin.rpc.base;

import com.caucho.hessian.client.HessianProxyFactory;
import com.google.common.collect.ImmutableMap;

import java.util.Set;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinitionHolder;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * Finds the RpcService interfaces and defines each as an RpcBase factory bean.
 */
public class RpcServiceScanner extends ClassPathBeanDefinitionScanner {

	private HessianProxyFactory factory;
	private ImmutableMap<DestinationProjects, String> destinationMap;

	public RpcServiceScanner(BeanDefinitionRegistry registry) {
		// false drops Spring's default component filters, so without registerFilters nothing is
		// found.
		super(registry, false);
	}

	public void registerFilters() {
		addIncludeFilter(new AnnotationTypeFilter(RpcService.class));
	}

	/**
	 * Spring's default check rejects interfaces; this keeps interfaces only.
	 */
	@Override
	protected boolean isCandidateComponent(AnnotatedBeanDefinition beanDefinition) {
		return beanDefinition.getMetadata().isInterface();
	}

	@Override
	protected Set<BeanDefinitionHolder> doScan(String... basePackages) {
		Set<BeanDefinitionHolder> holders = super.doScan(basePackages);
		for (BeanDefinitionHolder holder : holders) {
			AbstractBeanDefinition definition = (AbstractBeanDefinition) holder.getBeanDefinition();
			// The interface name must be read here, before setBeanClass overwrites it.
			definition.getPropertyValues().add("inerface", definition.getBeanClassName())
					.add("factory", factory).add("dmap", destinationMap);
			// super.doScan already registered these same objects and no bean exists yet, so the
			// changes still apply.
			definition.setBeanClass(RpcBase.class);
		}
		return holders;
	}

	public void setFactory(HessianProxyFactory factory) {
		this.factory = factory;
	}

	public void setDestinationMap(ImmutableMap<DestinationProjects, String> destinationMap) {
		this.destinationMap = destinationMap;
	}
}
