// Stand-in for Huawei HMS Core com.huawei.hms.common.ApiException (push token errors).
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
