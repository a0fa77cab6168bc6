package com.zentalio.common.bean

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor and any field
 * missing from the source data keeps its default (0, 0.0, "" or false) rather than null. Only
 * isCar and isHouse are nullable, so they alone can end up null when the data holds an explicit
 * null. Equality, hashCode and copy() cover all of the constructor properties, including the var
 * ones isFollow, videoUrl, audioUrl, isOnLine, txt_chat_cost, video_chat_cost and select. Changing
 * one of those after the instance has been placed in a hash-based set or map breaks the lookup for
 * it. The default 0 in isFriend, accountType and sex matches none of the codes listed in their
 * comments, so a 0 there means the value was absent. Two users whose fields all match, select
 * included, compare as equal.
 */
data class UserBean(
    val userId : Int = 0,                      //用户id
    val activeNum: Double = 0.0,              //活跃数
    val accountType: Int = 0,                 //账户类型（10000超级账号，20000机器人账号）
    val anchorType: String = "",           //直播类型
    val area: String = "",                 //地区
    val areaName: String = "",             //地区名称
    val city: String = "",                 //所在城市
    val cityName: String = "",             //所在城市名称
    val createTime: String = "",           //创建时间
    val distance: Int = 0,                    //距离
    val headPortrait: String = "",         //头像
    val isFriend: Int = 0,                    //1:是 2:否
    val lvMember: Int = 0,                    //会员等级
    val nickName: String = "",             //昵称
    val province: String = "",             //所在省
    val provinceName: String = "",         //所在省名称
    val remark: String = "",               //备注
    val blindRemark: String = "",          //令牌备注
    val sex: Int = 0,                         //性别:1为男,2为女
    val age: Int = 0,
    val status : Int = 0,
    //基本信息
    val address: String = "",              //详细地址
    val birthdate: String = "",            //出生日期
    val disposition: String = "",          //角色ID
    val dispositionName: String = "",      //角色名称
    val dwellArea: String = "",               //居住所在区
    val dwellCity: String = "",               //居住所在市
    val dwellProvince: String = "",           //居住所在省
    val education: String = "",            //学历ID
    val educationName: String = "",        //学历等级
    val height: Int = 0,                      //身高
    val weight: Int = 0,                      //体重
    val highSchool: String = "",           //高中学校
    val highTime: String = "",             //高中毕业时间
    val intentionDate: String = "",        //领证意向
    val isCar: Int? = 0,                          //是否购车 0无 1有
    val isHouse: String? = "",              //首套房   0无 1有
    val jobs: String = "",                 //工作id
    val jobsName: String = "",             //工作名称
    val latitude: Double = 0.0,               //纬度
    val longitude: Double = 0.0,              //经度
    val mateSelection: String = "",        //择偶标准（最希望对方优点）
    val middleSchool: String = "",         //初高中学校
    val middleTime: String = "",           //初高中毕业时间
    val mobile: String = "",               //手机号
    val oneIndustry: String = "",          //工作行业1级
    val oneIndustryName: String = "",      //工作行业名称
    val twoIndustry: String = "",          //工作行业2级
    val twoIndustryName: String = "",      //工作行业二级名称
    val salaryStart: Int = 0,                 //收入范围= =起始范围(收入对应标签)
    val salaryEnd: Int = 0,                   //收入范围= =结束范围
    val alipay: String = "",               //支付宝
    val balance: Double = 0.0,                //余额
    val authImgUrl: String = "",           //个人照片审核
    val callSet: Int = 0,                     //通话收费
    val fansCount: Int = 0,                   //粉丝数
    val followCount: Int = 0,                 //关注数
    val likeCount: Int = 0,                   //喜欢数
    val giftCount: Int = 0,
    var isFollow: Int = 0,                    //1是  0 否
    val chatSkinUrl: String = "",          //聊天皮肤
    val homeSkinUrl: String = "",          //个人主页皮肤
    var videoUrl :String = "", //声音测试
    var audioUrl : String = "",
    val civilState : String = "",
    val resource: String = "", //来源
    val chatPrice : Double = 0.0, // 语音聊天价格
    val isDwell : Int = 0 , //居住证
    val isUpCity : Int = 0,
    val isReal : Int = 0, // 是否实名认证
    val isShowGif: Int = 0, //是否显示GIF头像
        val chatVideo:String = "",
    val videoPrice: Double = 0.0,
    var isOnLine:Int = 0,
        var txt_chat_cost :String ="", // 人民币文字提示语音和视频开放格式
        var video_chat_cost :String ="",
    var select: Boolean = false
)
