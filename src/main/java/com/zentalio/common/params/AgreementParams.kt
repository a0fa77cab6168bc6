/*
 * Single-field request params; data class equality compares only code.
 */
package com.zentalio.common.params

data class AgreementParams(val code: String): BaseParams()
