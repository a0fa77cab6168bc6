/*
 * Holds one point-of-interest record, with every field (location included) kept as a plain string.
 */
package com.zentalio.common.bean

/**
 * As a data class, equality and hashCode compare all twelve fields.
 */
data class Poi(val adcode:String,
               val address:String,
               val adname:String,
               val citycode:String,
               val cityname:String,
               val id:String,
               val location:String,
               val name: String,
               val pcode: String,
               val pname: String,
               val type: String,
               val typecode: String)
