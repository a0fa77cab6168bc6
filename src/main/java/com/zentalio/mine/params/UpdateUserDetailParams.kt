/*
 * Only userId is required, and every other field defaults to null, so a caller can name just the
 * fields it sets.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

/**
 * The field types are not uniform: isHouse is a String while isCar and isShowGif are Ints, and
 * weight is a Double.
 */
data class UpdateUserDetailParams(
    val userId: Int,
    val audioUrl: String? = null,
    val birthdate: String? = null,
    val education: String? = null,
    val height: Int? = null,
    val isCar: Int? = null,
    val isHouse: String? = null,
    val isShowGif: Int? = null,
    val jobs: String? = null,
    val resource: String? = null,
    val salaryStart: Int? = null,
    val salaryEnd: Int? = null,
    val videoUrl: String? = null,
    val weight: Double? = null
) : BaseParams()
