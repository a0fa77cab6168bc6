/*
 * Empty open Serializable base that the params data classes extend.
 */
package com.zentalio.common.params

import java.io.Serializable

open class BaseParams : Serializable {
}
