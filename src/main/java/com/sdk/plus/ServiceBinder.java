/*
 * Binder that keeps the Service which created it, so a bound client can reach it through
 * getService.
 */
package com.sdk.plus;

import android.app.Service;

public class ServiceBinder extends ServiceBinderBase {
    private final Service service;

    public ServiceBinder(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }
}
