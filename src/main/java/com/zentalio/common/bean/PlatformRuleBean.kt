/*
 * Describes one platform rule: a string key with a numeric value, unit, description, remark and
 * timestamps. The companion lists the known key strings, so code can compare ruleKey against a
 * constant instead of retyping it.
 */
package com.zentalio.common.bean

/**
 * Every field is a non-null val, so instances cannot change after construction.
 */
data class PlatformRuleBean(
    //主键ID
    val id: Int,
    /**
     * 规则key
     */
    val ruleKey: String,
    /**
     * 规则描述
     */
    val ruleWord: String,
    /**
     * 规则值
     */
    val ruleValue: Double,
    /**
     * 单位
     */
    val unit: String,
    /**
     * 备注
     */
    val remark: String,
    val createTime: String,
    val updateTime: String,
) {
    /**
     * Keys are plain vals rather than const, so each read goes through a getter; several come in
     * pairs such as Voice and Voice_Anchor, with one name carrying an _Anchor suffix.
     */
    companion object {
        val Gift = "Gift"
        val Gift_Anchor = "Gift_Anchor"
        val AddFriendPrice = "AddFriendPrice"
        val AddFriend = "AddFriend"
        val AddFriend_Anchor = "AddFriend_Anchor"
        val VoicePrice = "VoicePrice"
        val Voice = "Voice"
        val Voice_Anchor = "Voice_Anchor"
        val InviteLoginBoy = "InviteLoginBoy"
        val InviteRealBoy = "InviteRealBoy"
        val InviteBlindDateBoy = "InviteBlindDateBoy"
        val InviteLoginGirl = "InviteLoginGirl"
        val InviteRealGirl = "InviteRealGirl"
        val InviteBlindDateGirl = "InviteBlindDateGirl"
        val InviteCount = "InviteCount"
        val BlindDatePeriod = "BlindDatePeriod"
        val VideoPrice = "VideoPrice"
        val Video = "Video"
        val Video_Anchor = "Video_Anchor"
        val GroupTipsPrice = "GroupTipsPrice"
        val IMTop = "IMTop"
        val SendMsg = "SendMsg"
        val SendMsgProfit = "SendMsgProfit"
        val ProfessPrice = "ProfessPrice"
        val Profess = "Profess"
        val BlindBoxPrice = "BlindBoxPrice"
        val FirstFlush = "FirstFlush"
        val ActivityGold = "ActivityGold"
        val BlindDateSubject = "BlindDateSubject"
        val RiskTipsStatus = "RiskTipsStatus"
    }
}
