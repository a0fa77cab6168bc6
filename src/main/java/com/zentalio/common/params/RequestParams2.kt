/*
 * Subclass of BaseParams whose constructor takes another BaseParams instance.
 */
package com.zentalio.common.params

class RequestParams2(
    params: BaseParams
) : BaseParams() {

}
