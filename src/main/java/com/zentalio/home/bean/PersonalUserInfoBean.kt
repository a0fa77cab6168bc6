/*
 * Holds an integer icon, fixed content text and a title that stays mutable.
 */
package com.zentalio.home.bean

data class PersonalUserInfoBean(val icon: Int, val content: String, var title: String)
