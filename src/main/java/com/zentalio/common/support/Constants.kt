/*
 * Holds the app's shared constants and process-wide state: event and broadcast names, page route
 * paths, keys for passing values between pages and for local storage, integer click codes, and
 * mutable globals that any caller can read and write. Three lookups turn region codes and names
 * into CityBean data by scanning the province, city and area lists, which start empty, so every
 * lookup returns a default CityBean value until those lists are assigned. The top-level properties
 * after the class read JSON stored through SpUtils and parse it with Gson; loginInfo and
 * locationInfo keep the parsed bean in a nullable backing var, and myInfo parses the stored text
 * again on every read. Clearing logInfo or locaInfo to null makes the next read parse the stored
 * text again.
 */
package com.zentalio.common.support

import com.zentalio.common.bean.C2CChatJsonBean
import com.zentalio.common.bean.CharacterJsonBean
import com.zentalio.common.bean.ChatRatioBean
import com.zentalio.common.bean.CityBean
import com.zentalio.common.bean.EducationJsonBean
import com.zentalio.common.bean.HeightJsonBean
import com.zentalio.common.bean.LocationInfo
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.bean.MyMountsBean
import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.bean.PositionJsonBean
import com.zentalio.common.bean.SalaryJsonBean
import com.zentalio.common.bean.SendMsgTMPBean
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.common.bean.VipJsonBean
import com.zentalio.common.utils.SpUtils
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

/**
 * Has no instance members of its own; everything is reached through the companion object as
 * Constants.NAME, plus the nested CommentClick enum.
 */
class Constants {

    /**
     * Each CHILD_ value pairs with a plain value of the same suffix (ITEM, LOVE, HEAD, LONG), so a
     * single click handler can tell the same target on a child row from the one on the parent row.
     * Matching on the enum rather than on an Int means a new value makes exhaustive when
     * expressions fail to compile until it is handled.
     */
    enum class CommentClick {
        CHILD_ITEM, CHILD_LOVE, CHILD_HEAD, CHILD_LONG, ITEM, LOVE, HEAD, LONG
    }

    /**
     * Every const val here is a compile-time constant that is copied into each place that uses it,
     * so changing a value needs a rebuild of every caller. Every var is process-wide state with no
     * locking or volatile marking: all threads share the one copy, and it goes back to its initial
     * value whenever the process restarts.
     */
    companion object {

        /**
         * Names of events and broadcasts; sender and receiver match only by exact string equality,
         * so two different names with the same text would be treated as one event.
         */
        const val AVCALL = "avCall"                //通话界面广播
        const val AVCALL_AFTER_CALLED = "avCallAfterCall"  //收到被叫之后进入广播
        const val EXAMINE_OPEN = "examineOpen"  //审核模式切换
        /**
         * Kept apart from AVCALL so a listener for one of these call events is not triggered by
         * the others.
         */
        const val AVCALLReShowFromChatAct =
            "avCallFromAct"  // RTCCHAT  ,重新进入这个界面的广播
        const val AVCALLForChatAct =
            "avCall2ChatAct"  // Calltype  平台被叫之后进到这个界面的广播

        /**
         * Quick-reply and quick-match event names; QuickMating_USER carries the id and state of a
         * user who left the current room, going by its note.
         */
        const val ADD_FAST_REPLY = "addFastReply"  //添加快捷回复
        const val SEND_FAST_REPLY = "sendFastReply"  //发送快捷回复
        const val QuickMating_USER = "QuickMating_USER"  //退出当前房间的用户id and 状态


        //我的页面点击类型
        const val MINE_CLICK_ANALYZE = -1         //分析
        /**
         * Codes for clicks on the "mine" page. MINE_CLICK_ANALYZE is -1 and the rest run from 1 to
         * 11 with no gaps, so 0 is not used by any of them and can be read as "no click".
         */
        const val MINE_CLICK_DYNAMIC = 1           //动态
        const val MINE_CLICK_WALLET = 2            //钱包
        const val MINE_CLICK_BEAN = 3              //余额
        const val MINE_CLICK_RECEIVE_CASH = 4      //收益
        const val MINE_CLICK_TASK = 5              //任务
        const val MINE_CLICK_DRESS_UP = 6          //装扮
        const val MINE_CLICK_HELP = 7              //客服
        const val MINE_CLICK_INTERESTED = 8        //有意思
        const val MINE_CLICK_PRIVACY_AGREEMENT = 9 //隐私协议
        const val MINE_CLICK_CHAT_SETTINGS = 10    //聊天设置
        const val MINE_CLICK_SETTINGS = 11         //设置

        //accost template
        const val DELETE_ACCOST_TEMPLATE = "deleteAccostTemplate"  //删除开场白模板
        /**
         * Paired with DELETE_ACCOST_TEMPLATE so that a list can handle a deletion and a change of
         * selection as separate events.
         */
        const val REFRESH_ACCOST_TEMPLATE = "refreshAccostTemplate" //刷新开场白选择状态

        /**
         * The constant's name and its string are spelled differently; callers only ever see the
         * string value, so the name's spelling has no effect at runtime.
         */
        const val USER_REAL_NAME_OR_COMPLETE_BLIND_DATAE = "userRealNameOrCompleteBlindDate" //实名认证 or 同时完善视频和音频相亲信息
        const val PERFECT_MY_VIDEO_OR_AUDIO = "perfectMyVideoOrAudio"
        const val INVITE_GIFT_AGREE = "inviteGiftAgree" /*被约同意赠予信件*/
        const val INVITE_GIFT_REFUSE = "inviteGiftRefuse" /*被约拒绝赠予信件*/
        const val INVITE_GIFT_AGREE_OF_DIALOG = "inviteGiftAgreeOfDialog" /*发约弹窗-同意赠送信件*/
        const val INVITE_GIFT_REFUSE_OF_DIALOG = "inviteGiftRefuseOfDialog" /*约不成功弹窗-拒绝赠送信件*/
        const val GET_HIS_MOUNTS = "getHisMounts" /*更新坐骑形象*/
        const val FACE_LIVENESS_SUCCESS = "faceLivenessSuccess" //实人认证  活体检测成功！
        const val CLICK_GIFT_MESSAGE_LOOK = "click_gift_message_look" //点击观看礼物赠送   进入房间
        const val CLICK_GIFT_MESSAGE_SEND = "click_gift_message_tip" //点击打赏主播     弹出送礼弹窗
        const val CLICK_GIFT_PLAY = "click_gift_play"//靓号礼物赠送 播放礼物特效后 发送im更新本地车型

        const val CLICK_GROUP_GIFT_LOOK = "click_group_gift_look" //点击群里天使才艺
        const val CLICK_GROUP_GIFT_SEND = "click_group_gift_send" //点击群里向主播送礼

        const val CLICK_CHAT_AWARD_GIFT = "click_chat_award_gift"    //点击会话赠送礼物
        const val CLICK_CHAT_TIP_CALL = "click_chat_tip_call"//点击音视频

        const val LOGIN_AUTH_EXITWEBACT = "loginExitWebAct"

        /**
         * Set while a gift animation plays, so a dialog can check it before refreshing its own
         * animation; it starts as false at each process start and stays at the last value written.
         */
        var giftPlaying: Boolean = false //麦位礼物动画在播放用于控制弹窗停止更新动画

        /**
         * Route strings in two segments, "/group/Page"; the first segment groups pages by area
         * (app, login, message, dynamic, mine, home, common). Code that navigates by one of these
         * must use the identical string, so editing a value changes which page every caller
         * reaches.
         */
        const val PATH_SPLASH = "/app/SplashActivity"//闪屏
        const val PATH_MAIN = "/app/MainActivity"                       //主界面
        const val PATH_LOGIN = "/login/LoginActivity"                   //登录界面
        const val PATH_LOGIN_PERFECT_DATA = "/login/PerfectDataActivity"//完善资料
        const val PATH_LOGIN_BIND_MOBILE = "/login/LoginBindMobileActivity"//绑定手机号
        const val PATH_LOGIN_SMS = "/login/LoginSmsActivity"//绑定手机号短信验证码登录

        const val PATH_MESSAGE_ACTIVE_VALUE = "/message/ActiveValueActivity" //活跃值页面
        const val PATH_MESSAGE_CHAT = "/message/ChatActivity"                  //聊天页面
        const val PATH_MESSAGE_FRIEND_PROFILE = "/message/FriendProfileActivity"//好友资料页
        const val PATH_MESSAGE_BLACK = "/message/BlackActivity"                   //黑名单
        const val PATH_MESSAGE_EDIT_FRIEND_REMARK = "/message/EditFriendRemarkActivity" //编辑好友备注
        const val PATH_MESSAGE_INTERACTIVE_MESSAGE = "/message/InteractiveMessageActivity" //互动消息
        const val PATH_MESSAGE_MESSAGE_DETAILS = "/message/MessageDetailsActivity"         //消息详情
        const val PATH_MESSAGE_MESSAGE = "/message/MessageActivity"         //消息页面
        /**
         * Quick-match, video, unified call and audio call screens each have a separate path, so a
         * caller chooses the screen by choosing the constant.
         */
        const val PATH_MESSAGE_CALL_QUICK_MATING = "/message/CallQuickMatingActivity"//音视频快速匹配通话界面
        const val PATH_MESSAGE_TRTC_VIDEO = "/message/TRTCVideoCallActivity"   //视频直播
        const val PATH_MESSAGE_TRTC_CALL = "/message/CallActivity"   //腾讯云音视频统一进入的界面
        const val PATH_MESSAGE_TRTC_AUDIO = "/message/TRTCAudioCallActivity"   //语音直播

        const val PATH_VIDEO_SHOW_DETAILS = "/videoshow/VideoShowDetailsActivity" //视频详情


        const val PATH_DYNAMIC_DETAILS = "/dynamic/DynamicDetailsActivity"             //动态详情
        const val PATH_DYNAMIC_VIDEO_DETAILS =
            "/dynamic/DynamicVideoDetailsActivity"  //动态视频详情

        const val PATH_PUBLISH_PICTURE =
            "/dynamic/PublishDynamicPictureActivity"                         //发布图文动态
        const val PATH_PUBLISH_DYNAMIC_MENU =
            "/dynamic/PublishDynamicMenuActivity"               //发布动态菜单
        const val PATH_PUBLISH_DYNAMIC_VIDEO_PREVIEW =
            "/dynamic/VideoPreviewActivity"                          //视频预览
        const val PATH_VIDEO_RECORD_DATA = "/dynamic/TCVideoRecordActivity"             //发布视频动态

        const val PATH_VIDEO_RECORD_MAIN_DATA = "/videorecord/TCSplashActivity"

        /**
         * Sits in the "/mine" group although it is named like the "/dynamic" record path above it;
         * the group is taken only from the string.
         */
        const val PATH_VIDEO_RECORD_DATA2 = "/mine/VideoRecordActivity"  // 录制介绍视频

        const val PATH_PUBLISH_SELECT_AT_PEOPLE =
            "/dynamic/PublishDynamicSelectAtPeopleActivity"  //发布的时候@选择好友
        const val PATH_PUBLISH_SELECT_TOPIC = "/dynamic/PublishDynamicSelectTopicActivity"       //发布的时候选择话题
        const val PATH_PUBLISH_VIDEO = "/dynamic/PublishDynamicVideoActivity"                //发布视频动态
        const val PATH_PUBLISH_SELECT_ADDRESS =
            "/dynamic/PublishDynamicSelectAddressActivity"    //发布视频动态地址选择

        const val PATH_MINE_DRESS_UP = "/mine/DressUpActivity"                       //装扮中心
        const val PATH_MINE_MY_BEAN = "/mine/MyBeanActivity"                      //我的余额
        const val PATH_MINE_CHANGE_PHONE_ONE = "/mine/ChangePhoneOneActivity"              //更换绑定手机号
        const val PATH_MINE_CHANGE_PHONE_TWO = "/mine/ChangePhoneTwoActivity"              //更换绑定手机号
        const val PATH_MINE_CHAT_SETTINGS = "/mine/ChatSettingsActivity"                //聊天设置
        const val PATH_MINE_DATE_MY_DATA_AUDIO = "/mine/MyBlindDateAudioActivity"
        const val PATH_MINE_DATE_MY_DATA_VIDEO = "/mine/MyBlindDateVideoActivity"
        const val PATH_MINE_MY_COLLECT_DYNAMIC = "/mine/MyCollectDynamicActivity"             //我的收藏动态
        const val PATH_MINE_MY_DYNAMIC = "/mine/MyDynamicActivity"                    //我的动态
        const val PATH_MINE_MY_DYNAMIC_DRAFT = "/mine/MyDraftActivity"                   //草稿
        const val PATH_MINE_MY_LIKE_DYNAMIC = "/mine/MyLikeDynamicActivity"               //我的点赞动态
        const val PATH_MINE_HELP_FEEDBACK = "/mine/FeedbackActivity"                   //我的反馈
        const val PATH_MINE_HELP_FEEDBACK_RECORD = "/mine/FeedbackRecordActivity"             //我的反馈记录
        const val PATH_MINE_INVITE_RECORD = "/mine/InviteRecordActivity"                 //邀请记录
        const val PATH_MINE_HELP_CENTER = "/mine/HelpCenterActivity"                   //帮助与反馈
        const val PATH_MINE_PERSONAL_AUTHENTICATION =
            "/mine/PersonalAuthenticationActivity"            //个人认证(男)
        const val PATH_MINE_PERSONAL_DATA = "/mine/PersonalDataActivity"                 //个人资料
        const val PATH_MINE_PERSONAL_NICKNAME =
            "/mine/PersonalNicknameActivity"                  //昵称设置
        const val PATH_MINE_PERSONAL_SIGNATURE = "/mine/PersonalSignatureActivity"            //签名设置
        const val PATH_MINE_PERSONAL_HOMETOWN = "/mine/PersonalHometownActivity"             //我的故乡
        const val PATH_MINE_PERSONAL_FACE_RECOGNITION =
            "/mine/PersonalFaceRecognitionActivity"      //人脸识别
        const val PATH_MINE_PERSONAL_REAL_PEOPLE_FACE_RECOGNITION =
            "/mine/PersonalRealPeopleFaceRecognitionActivity"
        const val PATH_MINE_SETTINGS = "/mine/SettingsActivity"                     //设置
        const val PATH_MINE_SETTINGS_ABOUTUS = "/mine/AboutUsActivity"                  //设置关于我们
        const val PATH_MINE_SETTINGS_ACCOUNT = "/mine/SettingsAccountActivity"              //设置账户设置
        const val PATH_MINE_SETTINGS_PRIVACY = "/mine/SettingsPrivacyActivity"              //隐私设置
        const val PATH_MINE_SETTINGS_WRITE_OFF =
            "/mine/SettingsWriteOffActivity"             //设置注销账号
        const val PATH_MINE_MSGALERT_SETTINGS = "/mine/NewMsgAlertActivity"                 //新消息提醒设置
        const val PATH_MINE_ALERT_CHATSETTING =
            "/mine/JumpChatSettingDialogActivity"       //有人打招呼跳转到音视频寻缘
        const val PATH_MINE_MY_FANS = "/mine/MyFansActivity"                      //我的粉丝
        const val PATH_MINE_MY_FOLLOW = "/mine/MyFollowActivity"                   //我的关注
        const val PATH_MINE_ACCOST_TEMPLATE = "/mine/AccostTemplateActivity"             //开场白模板设置页面
        const val PATH_MINE_ADD_ACCOST_TEMPLATE =
            "/mine/AddAccostTemplateActivity"             //添加开场白
        const val PATH_MINE_GREETINGS_SETTINGS =
            "/mine/GreetingsSettingsActivity"             //打招呼服务设置
        const val PATH_MINE_HELP_APPEAL = "/mine/AppealUnsealActivity"                  //申诉解禁
        const val PATH_MINE_INTERESTED = "/mine/InterestedActivity"                   //有意思
        const val PATH_MINE_INVITE = "/mine/InviteActivity"                        //邀请好友
        const val PATH_MINE_MY_WALLET_BILLS_RECORD =
            "/mine/MyWalletBillsRecordActivity"            //钱包账单记录

        const val PATH_MINE_ANCHOR_COST_SETTINGS =
            "/mine/AnchorCostSettingsActivity"                 //主播自定义费用设置
        const val PATH_MINE_ANCHOR_COST_SETTINGS_CHAT =
            "/mine/AnchorCostChatActivity"                 //主播私信
        const val PATH_MINE_ANCHOR_COST_SETTINGS_VIDEO =
            "/mine/AnchorCostVideoActivity"                 //主播视频
        const val PATH_MINE_ANCHOR_COST_SETTINGS_VOICE =
            "/mine/AnchorCostVoiceActivity"                 //主播语音
        const val PATH_MINE_ANCHOR_COST_SETTINGS_ADD_FRIEND =
            "/mine/AnchorCostAddFriendActivity"                 //主播添加好友

        const val PATH_MINE_CALL_COVER = "/mine/ChatCallCoverActivity"
        const val PATH_MINE_TASK_CENTER = "/mine/TaskCenterActivity"                   //任务中心
        const val PATH_MINE_TASK_LOTTERY = "/mine/LotteryActivity"                     //抽奖
        const val PATH_MINE_INVISIBLE_ONLINELIST =
            "/mine/InvisibleOnLineListActivity"            //看清我的人列表
        const val PATH_MINE_MY_INTEGRAL = "/mine/MyIntegralActivity"                   //我的积分
        const val PATH_MINE_MY_INTEGRAL_BILLS_RECORD =
            "/mine/MyIntegralBillsRecordActivity"          //积分账单记录
        const val PATH_MINE_SETTINGS_TEENS_SWITCH =
            "/mine/TeensSettingActivity"            //青少年模式切换
        const val PATH_MINE_GREETINGS_PICTURE = "/mine/GreetingsPictureActivity"   //添加图片
        const val PATH_MINE_GREETINGS_VOICE = "/mine/GreetingsVoiceActivity"     //添加语音
        const val PATH_MINE_GREETINGS_WORD = "/mine/GreetingsWordActivity"      //添加文字
        const val PATH_MINE_MY_WALLET_WITHDRAWAL =
            "/mine/WithdrawalActivity"                 //我的钱包提现
        const val PATH_MINE_MY_WALLET_WITHDRAWAL_SUCCESS =
            "/mine/WithdrawalSuccessActivity"          //我的钱包提现成功提示
        const val PATH_MINE_BEAUTY_SETTINGS = "/mine/BeautySettingsActivity"
        const val PATH_MINE_PERSONAL_REAL_PEOPLE_AUTHENTICATION =
            "/mine/RealPeopleAuthenticationActivity"        //真人认证
        const val PATH_MINE_MY_TRICK_VIDEO =
            "/mine/MyTrickVideoActivity"        //我的视觉大片
        const val PATH_MINE_PERSONAL_REAL_PEOPLE_AUTHENTICATION_RESULT =
            "/mine/RealPeopleAuthenticationResultActivity"        //真人认证
        const val PATH_MINE_PERSONAL_FACE_LIVENESS = "/mine/FaceLivenessActivity"  //补充用户实名认证
        const val PATH_MINE_USER_ANALYZEINFO = "/mine/UserAnalyzeInfoActivity"  //用户分析
        const val PATH_MINE_VIP_PRIVILEGE = "/mine/VipPrivilegeActivity"         //用户会员中心

        const val PATH_PERSONAL_DETAILS = "/home/PersonalDetailsActivity"         //个人详情
        const val PATH_PERSONAL_GIFT = "/home/PersonalGiftActivity"              //个人礼物
        const val PATH_PERSONAL_DETAILS_DYNAMIC =
            "/home/PersonalDynamicActivity"              //个人动态
        const val PATH_TOPIC_DETAILS = "/home/TopicDetailsActivity"            //话题详情
        const val PATH_SEARCH =
            "/home/SearchActivity"                                //搜索
        const val PATH_SEARCH_RESULT =
            "/home/SearchResultActivity"

        const val PATH_WEBVIEW =
            "/common/WebViewActivity"                                //h5界面
        const val PATH_WEBVIEW_CONTENT =
            "/common/WebViewContentActivity"                    //h5界面(富文本)
        const val PATH_REPORT = "/common/ReportActivity"  //举报
        const val PATH_SELECT_CITY = "/common/SelectCityActivity"  //选择城市

        const val PATH_PLAY_VIDEO = "/common/VideoPlayActivity"  //视频播放
        /**
         * Keys for values passed to the web view page; here each key's text is the same as its
         * constant's name.
         */
        const val KEY_WEBVIEW_TITLE = "KEY_WEBVIEW_TITLE"
        const val KEY_WEBVIEW_PATH = "KEY_WEBVIEW_PATH"
        const val KEY_WEBVIEW_IS_SHOWTITLE =
            "KEY_WEBVIEW_IS_SHOWTITLE"


        //页面跳转过程传递时使用的KEY
        const val TITLE = "title"
        /**
         * Keys for values passed between pages; a sender and a receiver must use the same constant
         * for the value to arrive.
         */
        const val PAY_FAIL = "payFail"
        const val PAY_SUCCESS = "paySuccess"
        const val RESULT = "result"
        const val TYPE = "type"
        const val CODE = "code"
        const val NAME = "name"
        const val SEX = "sex"
        const val PRICE = "price"
        const val VALUE = "value"
        const val UUID = "uuid"
        const val ID_CARD = "idCard"
        const val PERSONALIZATION = "personalization"
        const val HOME_NUMBER_DATA = "home_number_data"

        const val CALL_ROOM_TYPE = "CALL_ROOM_TYPE" //通话房间类型

        const val GROUP_NOTICE = "groupNotice" //<群-进入房间的 点击事件-通知房间>

        /**
         * Although it is named like a route, its value is a key, used for the room id of an
         * incoming platform call.
         */
        const val CallRoomID = "CallRoomID" //平台被叫时，房间ID，做全局记录
        const val CALL_MODEL = "callModel" //被叫时的通话数据
        const val CALL_QUICK_MATING_USER_BEAN = "callQuickMatingUserBean" //快速匹配被叫的用户数据
        const val CALL_QUICK_MATING_AV_FIT_BEAN = "callQuickMatingAvFitBean" //快速匹配返回的视频相亲数据

        const val LAST_REQUIRE_TIME = "last_require_time" //点击返回按钮的时间

        const val CALL_TYPE = "callType"
        /**
         * The two values stored under CALL_TYPE; 1 marks a call this user received and 2 one this
         * user placed.
         */
        const val TYPE_BEING_CALLED = 1
        const val TYPE_CALL = 2
        const val CURRNET_ORDER_MONEY = "Order_Pay_Money" //需要支付的金额


        const val EDIT_FRIEND_REMARK = "editFriendRemark" //编辑好友备注
        const val TO_SEARCH = "toSearch" //进入搜索页
        const val SEARCH_HISTORY = "searchHistory" //搜索历史

        const val CHAT_INFO = "chatInfo"
        const val DETAILS_ID = "detailsId"
        const val INDEX = "index"
        const val FRIEND_RELATIONSHIP = "friendRelationship"
        const val MEDIA_PATH = "mediaPath"
        const val COVER_PATH = "coverPath"
        const val CARD_COUNT = "cardCount"
        const val TESTIMG_URL =
            "https://cdn.pixabay.com/photo/2018/09/23/18/30/drop-3698073__340.jpg"
        /**
         * Names of the events that pick people, topics, addresses and cities while publishing,
         * plus the keys for the province, city and area values those events return.
         */
        const val AVCALL_MATCHING = "avCallMatching"  //动态-匹配界面

        const val SELECT_AT_PEOPLE = "selectAtPeople"  //发布的时候选择@好友
        const val SELECT = "select"

        const val SELECT_TOPIC = "selectTopic"  //发布的时候选择话题

        const val SELECT_ADDRESS = "selectAddress"  //发布的时候选择地址

        const val SELECT_CITY = "selectCity"  //选择城市
        const val PROVINCE = "province"
        const val CITY = "city"
        const val AREA = "area"

        const val NOTICE_TO_DYNAMIC = "noticeToDynamic"  //点击通知发布的动态

        const val MINE_TO_MY_DYNAMIC = "mineToMyDynamic"  //我的动态

        const val MINE_TO_FRIEND = "mineToFriend"  //保持好友

        const val RESULT_LIST = "resultList"

        const val PARAM_USER = "user_model"

        const val PARAM_BEINGCALL_USER = "beingcall_user_model"

        const val REGET_PM_ACTIVITY = "ReGetPmActivity"   //首页 回到前台 触发

        const val OVER_IM_FOR_EXITROOM = "exitIMRoom" //随机匹配 结束一段通话，退出im房间

        const val REVOKE_MESSAGE = "revokeMessage"

        const val CLEAN_MESSAGE = "cleanMessage"

        const val CLEAN_CHAT_HISTORY = "cleanChatHistory"

        const val CLICK_MESSAGE_PICTURE = "clickMessagePicture"  //点击消息图片

        const val GROUP_COME_IN = "groupComeIn"  //群内有新人进入

        const val GET_LOCATION = "getLocation"

        const val IS_CLOSE_CAMERA = "isClostCamera"

        const val CLICK_NO_PERMISSION = "toApplyPermission"  //权限开关关闭跳转到权限页面

        const val CLOSE_CHATACTIVITY = "closeChatActivity"

        const val FINISH_ALL_ACTIVITY = "finishAllActivity"

        const val FINISH_RECORD_VIDEO = "finishRecordVideo"

        const val SET_BEAUTY_FINISH_ACTIVITY = "setBeautyFinishActivity"

        const val CLICK_TRUE_WORDS_OPTION = "clickTrueWordsOption"

        const val CHAT_BUBBLE = "chatBubble"

        const val CHAT_VIDEO = "chatVideo"

        /**
         * Storage keys that record whether a first call has already been made, one for each side
         * of the call.
         */
        const val IS_FIRST_CALL = "first_call_other" //判断是否首次进入app 拨打某人电话和视频

        const val IS_FIRST_MaleCALL = "first_male_call_other" //判断是否首次进入 女生主播端给用户 拨打某人电话和视频


        const val PUSH_BEAN = "pushBean"
        const val VIP_EXPIRE = "vipExpire"
        const val PAY_VIP = "payVip"


        const val INTEGRAL = "integral" //我的积分
        const val MONEY = "money" //我的收益
        const val TASK_CENTER_GREETINGS = "taskCenterGreetings" //打招呼-任务中心
        const val TASK_CENTER_FRIEND = "taskCenterFriend" //加好友-任务中心
        const val TASK_CENTER_COMMENT = "taskCenterComment" //评论-任务中心

        /**
         * Each of these keys records the last login time for a different prompt, so each prompt
         * can decide on its own whether to show again.
         */
        const val LAST_LOGIN_TIME_SIGN = "lastLoginTimeSign" //上一次登录时间-签到引导
        const val LAST_LOGIN_TIME_NOTICE = "lastLoginTimeNotice" //上一次登录时间-通知栏
        const val LAST_LOGIN_MY_HEAD = "lastLoginTimeMyHead" //上一次登录时间-[我的]头像提示
        const val LAST_LOGIN_TIME_VERSION = "lastLoginTimeVersion" //上一次登录时间-[版本]升级提示

        const val LAST_LOGIN_TODAYFATE = "lastLoginTimeTodayFate" //上一次登录时间-[有缘人]提示

        const val FIRST_SIGN_OPEN_GUIDE = "firstSignOpenGuide"
        const val FIRST_SIGN_OPEN_ACCOSTED = "firstSignOpenGuide"


        const val LV_MEMBER = "lvMember"
        /**
         * Items in the chat "more" panel, numbered 1 to 10 with no gaps; a handler picks the
         * action by matching one of these numbers.
         */
        const val CHAT_MORE_CLICK_VOICE_AND_VIDEO = 1   //音视频
        const val CHAT_MORE_CLICK_VOICE = 2              //语音通话
        const val CHAT_MORE_CLICK_VIDEO = 3              //视频通话
        const val CHAT_MORE_CLICK_PHOTOGRAPH = 4         //拍照
        const val CHAT_MORE_CLICK_ALBUM = 5              //相册
        const val CHAT_MORE_CLICK_GIFT = 6               //礼物
        const val CHAT_MORE_CLICK_SMS = 7                //发短信
        const val CHAT_MORE_CLICK_TRUE_WORDS = 8         //真心话
        const val CHAT_MORE_CLICK_FAST_REPLY = 9         //快捷回复
        const val CHAT_MORE_CLICK_INVITE_VIDEO_CHAT = 10 //邀请视频相亲

        /**
         * Results of a click in a dialog; 1 to 4, with dismissal (3) kept apart from cancel (1).
         */
        const val DIALOG_CLICK_CANCEL = 1          //点击弹窗取消按钮
        const val DIALOG_CLICK_CONFIRM = 2         //点击弹窗确定按钮
        const val DIALOG_CLICK_DISMISS = 3         //点击弹窗消失
        const val DIALOG_CLICK_REPORT = 4          //点击弹窗举报

        /**
         * Targets in the share dialog, numbered 1 to 9 with no gaps.
         */
        const val SHARE_DIALOG_CLICK_TYPE_USER = 1        //点击用户
        const val SHARE_DIALOG_CLICK_TYPE_WECHAT = 2      //分享到微信
        const val SHARE_DIALOG_CLICK_TYPE_WECHAT_CIRCLE = 3  //分享微信朋友圈
        const val SHARE_DIALOG_CLICK_TYPE_QQ = 4          //分享到qq
        const val SHARE_DIALOG_CLICK_TYPE_QQ_ZONE = 5    //分享到qq空间
        const val SHARE_DIALOG_CLICK_TYPE_COLLECT = 6    //收藏
        const val SHARE_DIALOG_CLICK_TYPE_DOWNLOAD = 7    //下载
        const val SHARE_DIALOG_CLICK_TYPE_REPORT = 8      //举报
        const val SHARE_DIALOG_CLICK_TYPE_DELETE = 9     //删除

        /**
         * Login and profile event names; COMMIT_LOGIN_INFO is the third step after a successful
         * login, going by its note.
         */
        const val USERID = "userId"
        const val LOGIN_SUCCESS = "loginSuccess"      //登录成功
        const val COMMIT_LOGIN_INFO = "commitLogin_info"      //登录成功第三步 更新用户信息
        const val IM_LOGIN_SIGN = "imLoginSign"        //IM登录签名
        const val UPDATE_CHAT_COVER = "updateChatCover" //聊天界面修改头像
        const val UPDATE_USER_DETAILS = "updateUserDetails" //更新用户详情
        const val MESSAGE_SEND_FAIL_NO_BEAN = "messageSendFailNoBean" //聊天界面消息发送失败、余额不足跳充值界面

        const val UPDATE_CHAT_SAY_HI = "updateChatSayHi"   //聊天界面的问候语更新后刷新

        const val CLEAN_ALL_BOY_NEW_MESSAGE = "cleanAllBoyNewMessage"  //清除会话列表男生新消息数量
        const val CLEAN_BOY_NEW_MESSAGE = "cleanBoyNewMessage"  //清除男生新消息数量
        const val CLICK_BOY_NEW_MESSAGE = "clickBoyNewMessage"  //点击男生新消息数量
        const val CLICK_CHAT_DYNAMIC = "clickChatDynamic"  //聊天界面点击动态封面
        /**
         * Names of several unrelated events and storage keys, such as the device id, message list
         * refresh, CP changes, gifts during calls, withdrawal and teen mode.
         */
        const val LOCAL_DEVICEID = "LOCAL_DEVICEID"        //设备ID
        const val REFRESH_MESSAGE_LIST = "RereshMessage_list"  //刷新会话列表事件发送
        const val REFRESH_USER_CP = "refreshUserCpValue"  //刷新我的CP
        const val MESSAGE_GET_CP = "messageGetCp"    //取消CP
        const val AVCALL_CANCEL = "avCallCancel"        //相亲-取消或超时
        const val CALL_SEND_GIFT = "callSendGift"   //音视频通话赠送礼物
        const val PUSH_TO_NEARBY = "pushToNearby"  //搜索页地图点击进入有缘人
        const val ALIPAY = "alipay"
        const val WITHDRAWAL_SUCCESS = "withdrawalSuccess"
        /**
         * Teen-mode storage keys: whether the dialog has been shown, the on/off switch, the
         * password flag and the password itself are each stored under a separate key.
         */
        const val HasShowTeenDialog = "HasShowTeenDialog"//青少年模式下是否已经显示过原弹框
        const val TEENS_SWITCH = "teens_switch"//青少年模式开关
        const val TEENS_PASSWORD = "teens_password"//青少年模式密码
        const val TEENS_PASSWORD_VALUE = "teens_password_value"//青少年模式密码值
        const val CLICK_SWITCH_TEENS = "switch_teens_model"//切换青少年模式

        /**
         * An Int, not a Boolean, per its note 0 or 1; holding the previous value in
         * lastIsExamineOpen lets code compare the two to see whether the mode just switched.
         */
        var isExamineOpen = 0 //是否需要打开审核模式 0为关闭，1为打开

        var lastIsExamineOpen = 0  //是否之前的审核模式 0为关闭，1为打开

        /**
         * Empty until a push service id is stored here; readers must handle the empty string.
         */
        var gtPushId = ""            //个推ID

        const val FIRST_GET_OAID = "firstGetOaid"
        const val OV_REGISTER_TAG = "OV_REGISTER_TAG"
        const val OV_REGISTER_TAG2 = "OV_REGISTER_TAG2"

        const val IS_OFFLINE_PUSH_JUMP = "is_offline_push"

        /**
         * Device identifiers, both empty until assigned at runtime; OAID_VALUE and IMEI_VALUE
         * above are the storage keys, while these vars hold the values in memory.
         */
        var oaid = ""
        var imei = ""

        var firstLogin = false             //首次启动app

        /**
         * Flags and ids for dialogs and calls that exist only in memory and are lost when the
         * process restarts.
         */
        var isTaskDialogShow = false //任务弹窗是否展示
        var currentAVCallUserID = "" //当前通话用户

        var lastInviteID = "" //记录上通话挂断前的用户ID
        var needCloseCallDialog = false
        var showPunishDialog = false //惩罚弹窗是否展示
        /**
         * Starts at 0; any version code that is stored here can then be compared with the code of
         * an offered update.
         */
        var skipUpdateVersionCode = 0
        //是否权限申请过
        const val SP_LOCAL_PERMISSION = "permission_request"

        /*视频美颜本地存储*/
        const val LOCAL_MEIYAN_SETTING = "LOCAL_MEIYAN_SETTING"
        const val LOCAL_MEIYAN_DATA_SETTING = "LOCAL_MEIYAN_DATA_SETTING"
        const val LOCAL_FILTER_SETTING = "LOCAL_FILTER_SETTING"
        const val LOCAL_FILTER_TYPE_SETTING = "LOCAL_FILTER_TYPE_SETTING"

        var haveNewVersion = false //是否有新版本

        const val LOCAL_ANALYZE_DATA = "local_analyze_data"

        //本地存储的KEY
        const val SP_CLOSE_HOME_BANNER = "close_home_banner"
        /**
         * "locationInfo", "loginInfo" and "myInfo" are the same texts that the top-level
         * properties after this class read as literals; if one of these constants changes, that
         * literal must change with it, or the stored data is no longer found.
         */
        const val SP_LOCATION_INFO = "locationInfo"
        const val SP_LOGIN_INFO = "loginInfo"
        const val SP_MY_INFO = "myInfo"
        const val SP_SHOW_VIDEOSHOW_GUIDE = "videoshow_guide"
        const val SP_SHOW_WITHDRAW_RATE_TIMES = "showWithdrawRate_Times"
        const val SP_STATUS = "status"

        /**
         * A plain flag, false at each process start.
         */
        var isIntentMain = false

        /**
         * Null until a topic is chosen; a reader must check for null and may see a topic left over
         * from an earlier choice.
         */
        var topicItemBean: TopicItemBean? = null  //将选择的TopicItemBean存入全局


        /**
         * Holds a fragment of JSON text, including its escaped quotes, so it fits a substring
         * check against the raw payload of a custom message rather than a parsed field.
         */
        const val CUSTOME_IMMSG_CALLTIME = "\"businessID\":\"call_time_message\""  //未接来电的时间消息
        const val CUSTOME_IMMSG_CHATUP = "\"businessID\":\"red_packet_message\""   //聊天升级消息

        const val Click_TIME_MSG = "Click_TIME_MSG"    //点击了时间消息


        const val HW_USER_SET_RANDOM = "HW_User_SetRandom" //我的是否设置过随机匹配

        const val REFRESH_USERINFO_AFTER_LOTTERY = "refreshUserInfoAfterLottery" //抽奖(抽中奖励有用户信息变动)后刷新用户信息
        const val GET_VERSION = "getVersion"   //后台设置版本
        const val FIRST_GET_VERSION = "firstGetVersion"  //升级弹窗

        /**
         * Refresh events for likes, balance, the friend list and user visibility; each list
         * listens for its own name.
         */
        const val REFRESH_DYNAMIC_ZAN = "refresh_dynamic_Zan_commen"   //动态点赞后刷新列表状态
        const val REFRESH_BALANCE = "refreshBalance"      //兑换后刷新余额界面
        const val REFRESH_FRIEND_LIST = "refreshFriendList"      //刷新好友列表
        const val REST_USER_VISIBLE_STATE = "restUserVisible"

        /**
         * A String and not an Int, so a check must compare with "0" or "1" as text; "0" means a
         * first reward, going by its note.
         */
        var isFirstReward = "0" //判断是否是首次奖励  0 是首次  1不是

        const val IMEI_VALUE = "ImeiInfo"
        const val OAID_VALUE = "OaidInfo"
        const val OPPO_ADID_VALUE = "oppo_adId"

        /**
         * Empty until a token is stored here.
         */
        var qiNiuToken = ""

        // 记录微信临时变量
        var wechatPay = WechatPay.MyBeanActivity

        const val SEARCH = "search"

        var channelCode = 5
        /**
         * These beans are created once, when the companion object is first used, so a read before
         * any assignment returns an empty default object and not null.
         */
        var chatRatioBean = ChatRatioBean() //vip用户对应的通话费率

        var myMountsBean = MyMountsBean() //用户坐骑列表和最常使用的坐骑

        /**
         * A single mutable list shared by all callers; adding to it or clearing it changes what
         * every other holder of the reference sees.
         */
        var conversationList = ArrayList<ConversationInfo>()  //会话列表

        const val FIRST_CHECK_PERMISSION_APP = "firstGetOAIDInfoApp"//判断是否第一次获取手机信息
        const val FIRST_OPEN_APP = "firstOpenApp"

        const val IS_PAYBY_FOR_REGISTER = "PayAfterRegister"

        const val DELETE_FRIEND = "deleteFriend"


        /**
         * 随机匹配相关常量
         */
        const val QuickMating_FINISH = "QuickMating_FINISH"
        const val QuickMating_PollCall = "QuickMating_PollCall"
        const val QuickMating_CALL_STATE = "QuickMating_CALL_STATE"
        const val MAN_MEETING_EXITROOM = "MAN_MEETING_EXITROOM" //新有缘人用，退出房间
        const val WOMEN_HANGUP_EXIT = "Women_hangup_room"

        const val USER_AUTHORIZE = "USER_AUTHORIZE" //信鸽推送的用户最新权限

        /*聊天费率*/
        const val chatRate = "IM_chatRate"                  /*IM聊天通话费率*/

        /**
         * 通话相关
         */
        const val chatA = "IM_chatA"
        const val chatB = "IM_chatB"
        const val chatC = "IM_chatC"
        const val vipChatRate = "IM_vipChatRate"                   /*vip(包括女用户)IM聊天通话费率*/
        const val chatCardGold = "IM_chatCardGold"               /*通话卡费率*/

        const val E_LOGIN_SUCCESS = "eLoginSuccess"

        const val SET_BEAUTY_ONE_KEY = "setBeautyOneKey"  /*美颜模板保存*/

        /**
         * 360 * 60 is worked out at compile time to 21600, which is 360 minutes expressed in
         * seconds.
         */
        const val minute_360 = 360 * 60

        /**
         * 720 * 60 gives 43200.
         */
        const val minute_720 = 720 * 60

        /**
         * 10 * 60 gives 600.
         */
        const val minute_10 = 10 * 60

        const val SHOW_RECHAEGE_DIALOG = "showRechargeDialog"

        const val SIGNALR_SPEED_LIST = "SIGNALR_SPEED_LIST"  /*SignalR速度列表*/


        //广播事件
        const val REFRESH_MONEY_INFO = "Refresh_User_MoneyInfo"        //刷新我的余额信息

        //事件
        const val THIRD_LOGIN = "thirdLogin"          //第三方登陆

        const val HAS_GETSD_PERMISSION = "getSDPermission"    //SD卡读取权限

        const val SHOW_ALERT_TEENAGERS = "Show_Teen_Dialog"//青少年模式

        const val QUICK_DATING_STATE_CHECK = "Quick_Dating_Check" //快速匹配到房间后发送请求检测最新状态


        /**
         * The storage key under which the time of the last conversation list refresh on returning
         * to the foreground is kept.
         */
        const val  LAST_REFRESH_CONVERSATION_FG_TIME = "LAST_REFRESH_CONVERSATION_FG_TIME" //回到前台刷新消息列表的时间


        const val HW_SET_RANDOM_TIME = "HW_MatchMaker_Time"


        const val HOME_AGE_FILTER_DIALOG="home_age_filter_dialog" // 有缘人首页筛选对话框


        const val SET_YUELAOLINE = "setYueLaoQianXian"
        const val SET_IS_YUELAOQIANXIAN = "IsYueLaoLine"
        const val SET_IS_MSG_ALERT_VIBRATION = "IsMsgShowVibra"
        const val SET_IS_MSG_ALERT_MUSIC = "IsMsgShowMusic"


        /**
         * Mutable Ints: code can replace them at runtime, and every reader then sees the last
         * value written.
         */
        var agreementCodeYHFW = 250207
        var agreementCodeYHYS = 250208
        var agreementCodeJBCZ = 250209
        var agreementCodeInvite = 250228
        var agreementCodeWXAPP_CORPID = 250229
        var fastReplayInfo = ""

        var currentChatID = "" //当前会话ID


        const val CUSTOME_URL = "custome_service_url"//客服链接地址

        /**
         * The JSON option beans are created at companion init, like chatRatioBean, so they are
         * never null before they are loaded.
         */
        var bannerChatDetailJson = ""
        var vipJsonBean = VipJsonBean()              //VIp对象
        var educationJsonBean = EducationJsonBean()
        var heightJsonBean = HeightJsonBean()
        var salaryJsonBean = SalaryJsonBean()
        var characterJsonBean = CharacterJsonBean()
        var positionJsonBean = PositionJsonBean()
        var chatJsonBean = C2CChatJsonBean()

        var greetingsList = ArrayList<SendMsgTMPBean>()


        /**
         * 56 ethnic group names in a fixed order, so an index into this list always picks the same
         * name. The reference is a val, but the ArrayList itself is mutable, so adding to it or
         * removing from it changes the list for all callers.
         */
        val nationList = arrayListOf<String>(
            "汉族", "壮族", "满族", "回族", "苗族", "维吾尔族", "土家族", "彝族", "蒙古族", "藏族",
            "布依族", "侗族", "瑶族", "朝鲜族", "白族", "哈尼族", "哈萨克族", "黎族", "傣族", "畲族", "傈僳族",
            "仡佬族", "东乡族", "高山族", "拉祜族", "水族", "佤族", "纳西族", "羌族", "土族", "仫佬族", "锡伯族",
            "柯尔克孜族", "达斡尔族", "景颇族", "毛南族", "撒拉族", "布朗族", "塔吉克族", "阿昌族", "普米族",
            "鄂温克族", "怒族", "京族", "基诺族", "德昂族", "保安族", "俄罗斯族", "裕固族", "乌孜别克族",
            "门巴族", "鄂伦春族", "独龙族", "塔塔尔族", "赫哲族", "珞巴族"
        )

        /**
         * Empty at start and replaced as whole lists, not filled in place. Until they are
         * assigned, every lookup below finds nothing and falls back to a default CityBean.
         */
        var provinceList: List<CityBean> = ArrayList()
        var cityList: List<CityBean> = ArrayList()
        var areaList: List<CityBean> = ArrayList()


        /**
         * A val, so the map is never replaced, but its entries can be added or removed; a rule is
         * looked up by its String key, and a missing key gives null.
         */
        val platformMap = mutableMapOf<String, PlatformRuleBean>()
        var friendNotice = ""

        // level: 1 省 2 市 3 区，其他按省查找；找不到时返回默认CityBean的名称
        fun getCityNameForCode(code: Int, level: Int): String {
            val list = when (level) {
                1 -> provinceList.filter { it.code == code }
                2 -> cityList.filter { it.code == code }
                3 -> areaList.filter { it.code == code }
                else -> provinceList.filter { it.code == code }
            }
            // A new CityBean is built on each miss just to read its default name, so a miss never
            // returns an entry that is already in any of the lists.
            return if (list.isNotEmpty()) list[0].name else CityBean().name
        }

        // level: 1 省 2 市 3 区，其他按省查找；找不到时返回默认CityBean
        fun getCityBeanForCode(code: Int, level: Int): CityBean {
            val list = when (level) {
                1 -> provinceList.filter { it.code == code }
                2 -> cityList.filter { it.code == code }
                3 -> areaList.filter { it.code == code }
                else -> provinceList.filter { it.code == code }
            }
            return if (list.isNotEmpty()) list[0] else CityBean()
        }

        // 按名称包含关系查找，返回第一个匹配的code；找不到时返回默认CityBean的code
        fun getCityCodeForName(name: String, level: Int): Int {
            val list = when (level) {
                1 -> provinceList.filter { it.name.contains(name) }
                2 -> cityList.filter { it.name.contains(name) }
                3 -> areaList.filter { it.name.contains(name) }
                else -> provinceList.filter { it.name.contains(name) }
            }
            // A miss returns the code of a default CityBean, which a caller cannot tell apart from
            // a real entry that has the same code.
            return if (list.isNotEmpty()) list[0].code else CityBean().code
        }
    }
}

/**
 * Shared reader for the properties below. It reads the stored string with "" as the default and
 * treats a null or empty value as absent, returning null. Otherwise Gson parses the text into T;
 * reified is needed because T::class.java only works in an inline function. Each call builds a new
 * Gson instance.
 */
private inline fun <reified T> spJson(key: String): T? = try {
    // If the stored text is the JSON literal null, Gson returns null, which the callers treat the
    // same as missing data.
    SpUtils.getString(key, "").takeUnless { it.isNullOrEmpty() }?.let { Gson().fromJson(it, T::class.java) }
} catch (e: Exception) {
    null
}

/**
 * The cached login answer. Writers store a new one under "loginInfo" and set this to null, so the
 * next read of loginInfo parses the stored one again.
 */
var logInfo: LoginInfoBean? = null

/** The logged-in user as stored under "loginInfo"; an empty LoginInfoBean when nobody is. */
val loginInfo: LoginInfoBean
    get() = logInfo ?: spJson<LoginInfoBean>("loginInfo")?.also { logInfo = it } ?: LoginInfoBean()

/** The user's own profile as last stored under "myInfo"; an empty MyInfoBean before the first. */
val myInfo: MyInfoBean
    get() = spJson<MyInfoBean>("myInfo") ?: MyInfoBean()

/** The last located position; null until the splash or main screen stores one. */
var locaInfo: LocationInfo? = null

/** The last located position, read back from "locationInfo" after a restart; zeros when none. */
val locationInfo: LocationInfo
    get() = locaInfo ?: spJson<LocationInfo>("locationInfo")?.also { locaInfo = it } ?: LocationInfo()
