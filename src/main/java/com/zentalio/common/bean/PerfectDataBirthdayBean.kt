/*
 * Pairs a birthday integer with a mutable selected flag.
 */
package com.zentalio.common.bean

data class PerfectDataBirthdayBean(val birthday:Int,var select:Boolean)
