/*
 * Subclasses EnhProvider without adding or overriding any members.
 */
package com.zentalio.quliaoba

import com.sdk.plus.EnhProvider

class MyProvider : EnhProvider() {

}
