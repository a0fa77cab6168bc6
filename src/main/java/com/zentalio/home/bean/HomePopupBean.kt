/*
 * Pairs a list of HomeGroupItem entries with a list of HomeUserBean entries.
 */
package com.zentalio.home.bean

data class HomePopupBean(
    val groupList: List<HomeGroupItem>,
    val userList: List<HomeUserBean>,
)
