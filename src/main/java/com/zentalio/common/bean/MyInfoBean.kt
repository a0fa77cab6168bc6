/*
 * Holds one user's profile and account figures in a single Kotlin data class: identity and
 * location, money balances, social and gift counts, order counts, and live-room and chat settings.
 * Every property has a default, so an instance can be built with no arguments. The generated
 * equals, hashCode, copy and toString all use every constructor property.
 */
package com.zentalio.common.bean

/**
 * Only nickName, headPortrait, status and alipay are var and can be changed in place; any other
 * change needs copy(). sex defaults to 1, while the other Int fields default to 0. The yes/no
 * settings are kept as Int codes rather than Boolean, and isWhite is a String.
 */
data class MyInfoBean(
    val userId: Int = 0,
    var nickName: String = "",
    var headPortrait: String = "",
    val sex: Int = 1,
    val province:String = "",
    val city:String = "",
    val area:String = "",
    var status: Int = 0,
    //金币
    val goldBalance: Double = 0.0,
    //余额
    val balance: Double = 0.0,
    //积分
    val marksBalance: Double = 0.0,

    //我的好友
    val friends: Int = 0,

    //我的关注
    val follow: Int = 0,

    //我的粉丝
    val fans: Int = 0,

    //我的欣赏
    val appreciate: Int = 0,

    //礼物总数
    val giftCount: Int = 0,

    val colloect: Int = 0,

    //无爱币礼物数
    val loveGiftCount: Int = 0,

    //总信达数
    val allXdCount: Int = 0,
    //回复的订单数量
    val backOrders: Int = 0,

    //待受理订单数量
    val stayGoods: Int = 0,

    //交易完成订单数量
    val goodsComplete: Int = 0,

    val remark: String = "",

    //主播等级
    val lvMember   : Int = 0,

    //主播是否接收推送
    val isPush     : Int = 0,

    //是否首次进入直播间
    val isFirst     : Int = 0,

    //是否企业直播
    val enterpriseStatus     : Int = 0,

    //是否是套餐
    val anchorType     : Int = 0,
    //套餐到期时间
    val expireTime : String  = "",

    //支付宝
    var alipay     : String = "",

    //主播设置
    val callSet    : Int    = 0,  //接听电话开关（0--关；1--开)

    //打招呼
    val sayHi      : String = "",
    val sayHiImage : String = "",
    val sayHiVoice : String = "",

    val chatSkinUrl : String = "",
    val homeSkinUrl : String = "",

    //即时设置
    val chatPrice   : Double    = 0.0,
    val isDwell     : Int     = 0,          //是否驻地（0--不驻地；1--驻地）
    val chatVideo   : String  = "",         //拍照/视频

    val isReal      : Int = 0,      //是否本人
    val isShowGif   : Int = 0,      //是否能发gif
    val createTime  : String = "",
    val isWhite     : String = ""
)
