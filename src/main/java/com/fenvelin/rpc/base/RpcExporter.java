package com.fenvelin.rpc.base;

import org.springframework.remoting.caucho.HessianServiceExporter;

public abstract class RpcExporter extends HessianServiceExporter {

    public RpcExporter() {
        super();
        // Called before subclass fields are initialized, so implementations must not rely on them.
        this.setService(this.getRpcService());
        this.setServiceInterface(this.getRpcServiceInterface());
    }

    public abstract Class<?> getRpcServiceInterface();

    public abstract Object getRpcService();
}
