/*
 * Immutable holder pairing a Double gold count with a list of ProfessConfTextBean entries.
 */
package com.zentalio.common.bean

data class GetProfessConfBean(
    val goldCount: Double,
    val texts: List<ProfessConfTextBean>,
)
