/*
 * Declares an activity that adds nothing to EnhActivity.
 */
package com.zentalio.quliaoba

import com.sdk.plus.EnhActivity

class InvokeActivity : EnhActivity()
