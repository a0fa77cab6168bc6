/*
 * Payload pairing a GroupId with a list of account strings; the Gson converter uses these property
 * names as JSON keys.
 */
package com.zentalio.common.network

data class RoleInGroupBean(
	val GroupId: String,
	val User_Account: MutableList<String>
)
