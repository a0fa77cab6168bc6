/*
 * Carries one age range as a start age and end age.
 */
package com.zentalio.home.params

data class AgeQuery(val startAge: Int, val endAge: Int)
