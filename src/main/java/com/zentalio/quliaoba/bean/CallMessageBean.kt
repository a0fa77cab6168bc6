/*
 * Holds a call invitation: action, inviter, invitees, invite ID, data string and timeout.
 */
package com.zentalio.quliaoba.bean

data class CallMessageBean(
    val actionType: Int,
    val businessID: Int,
    val data: String,
    val inviteID: String,
    val inviteeList: List<String>,
    val inviter: String,
    val onlineUserOnly: Boolean,
    val timeout: Int
)
