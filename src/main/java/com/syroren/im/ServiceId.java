/*
 * Holds a service and function name pair that addresses one remote call; both are public, nullable
 * and not validated.
 */
package com.syroren.im;

/**
 * Service Addressing Class
 */
public class ServiceId {

    public String serviceName;
    public String functionName;

    public ServiceId(String serviceName, String functionName) {
        this.serviceName = serviceName;
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * A null name prints as "null".
     */
    @Override
    public String toString() {
        return "ServiceId{"
                + "serviceName: " + serviceName
                + ", functionName: " + functionName
                + "}";
    }
}
