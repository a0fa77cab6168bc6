/*
 * BaseParams subclass whose one method returns its argument unchanged.
 */
package com.zentalio.common.params;

public class RequestParams3 extends BaseParams {
    public BaseParams RequestParams3(BaseParams T) {
        return T;
    }
}
