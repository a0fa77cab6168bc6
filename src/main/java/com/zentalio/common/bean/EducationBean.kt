/*
 * Id and name pair with value equality from the data class.
 */
package com.zentalio.common.bean

data class EducationBean(val id: Int, val name: String)
