package com.zentalio.common.support

/**
 * The screen that started the current payment, so that the payment result goes back to it
 * (Constants.wechatPay holds the current one).
 */
enum class WechatPay {
    CallActivity,
    CallLogFragment,
    CallQuickMatingActivity,
    ChatActivity,
    DressUpActivity,
    DynamicDetailsActivity,
    DynamicFocusFragment,
    DynamicMyFragment,
    DynamicRecommendFragment,
    DynamicVideoDetailsActivity,
    FriendProfileActivity,
    HotPushFragment,
    IntimateFragment,
    LotteryActivity,
    MyBeanActivity,
    MyCollectDynamicActivity,
    MyLikeDynamicActivity,
    PersonalDetailsActivity,
    PersonalDynamicActivity,
    SearchResultDynamicFragment,
    TRTCAudioCallActivity,
    TRTCVideoCallActivity,
    TopicDetailsActivity,
    UpAndComingStarFragment,
    VipPrivilegeActivity
}
