/*
 * Holds one set-meal record; isDefault is its only var, so it alone can change after construction,
 * which also changes equality and hashCode.
 */
package com.zentalio.mine.bean

data class SetMealBean(
    val id: Int,
    val setMealName: String,
    val setMealType: Int,
    val days: Int,
    val price: Double,
    val specialDescription: String,
    val specialTag: String,
    var isDefault: Int,
    val createTime: String,
    val modifyTime: String,
    val scribingPrice: Int,
    val setMealCode: String,
    val status: Int
)
