/*
 * Registers activity classes with ARouter by path, with one IRouteGroup instance per group. The
 * routes live in a single text block of path and class-name pairs. groups lists the distinct first
 * path segments. loadInto fills ARouter's atlas with only the lines of its own group and skips
 * classes that cannot be loaded. Each kept line becomes a RouteMeta whose type, ACTIVITY or
 * FRAGMENT, depends on whether the loaded class extends Activity.
 */
package com.zentalio.quliaoba

import android.app.Activity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * The route table that arouter-compiler would generate from the @Route paths the code navigates to.
 * This build runs no annotation processor and ARouter's dex scan finds nothing on the JVM, so MainApp
 * hands each group (the path's first segment) to ARouter's LogisticsCenter before ARouter.init.
 */
class AppRoutes(private val group: String) : IRouteGroup {
    /**
     * Called with the atlas for this instance's group. Each matching line adds one
     * path-to-RouteMeta entry. The whole table is parsed again on every call; nothing is cached.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The outer trim drops the blank text after the opening quotes and before the closing
        // ones, so lines() yields only route lines. Every line in between must hold a path and a
        // class name.
        for (line in ROUTES.trim().lines()) {
            // Each line is trimmed of its indentation and split on single spaces. The first token
            // is the path and the second the class name, e.g. /mine/FeedbackActivity and
            // com.zentalio.mine.ui.help.FeedbackActivity. Destructuring reads only the first two
            // tokens, so extra tokens are ignored, while a line with fewer than two throws
            // IndexOutOfBoundsException.
            val (path, name) = line.trim().split(" ")
            // Paths begin with a slash, so split yields an empty first element and index 1 is the
            // group. For example, /mine/FeedbackActivity gives mine, and that line is kept only by
            // the instance built for mine.
            if (path.split("/")[1] != group) continue
            // Only ClassNotFoundException is caught, so a class absent from the classpath is
            // skipped while the rest of the group still loads. An error raised while initializing
            // the class still propagates, because Class.forName also initializes what it loads.
            val cls = try { Class.forName(name) } catch (e: ClassNotFoundException) { continue }
            // The type follows the loaded class, not the path. A class assignable to Activity
            // becomes ACTIVITY, and any other class becomes FRAGMENT.
            val type = if (Activity::class.java.isAssignableFrom(cls)) RouteType.ACTIVITY else RouteType.FRAGMENT
            // Arguments in order: type, destination class, path, group (the same segment matched
            // above), no parameter-type map, priority -1 and extra Int.MIN_VALUE. If two lines had
            // the same path, the later one would overwrite the earlier entry in the atlas.
            atlas[path] = RouteMeta.build(type, cls, path, path.split("/")[1], null, -1, Int.MIN_VALUE)
        }
    }

    /**
     * Holds the table text and the list of groups for which AppRoutes instances are needed to
     * cover the whole table.
     */
    companion object {
        /**
         * A getter, so the table is split again on every read. Each line's first path segment is
         * taken, and duplicates are dropped in order of first appearance. The current table gives
         * app, common, dynamic, home, login, message, mine and videoshow. Class names contain
         * dots, not slashes, so only the path affects this split.
         */
        val groups get() = ROUTES.trim().lines().map { it.trim().split("/")[1] }.distinct()

        /**
         * Format: one route per line, a path of the form /group/name, one space, then the fully
         * qualified class name. The indentation is removed by the trims in loadInto and groups.
         * The group comes from the path, not the class's package:
         * /videoshow/VideoShowDetailsActivity loads a class from the dynamic package. A path's
         * last segment need not match the class's simple name, e.g. /mine/MyDraftActivity maps to
         * MyDynamicDraftActivity. Navigation must therefore use the path exactly as written here.
         */
        private const val ROUTES = """
            /app/MainActivity com.zentalio.quliaoba.MainActivity
            /app/SplashActivity com.zentalio.quliaoba.SplashActivity
            /common/ReportActivity com.zentalio.common.ui.ReportActivity
            /common/VideoPlayActivity com.zentalio.common.ui.VideoPlayActivity
            /common/WebViewActivity com.zentalio.common.ui.WebViewActivity
            /common/WebViewContentActivity com.zentalio.common.ui.WebViewContentActivity
            /dynamic/DynamicDetailsActivity com.zentalio.dynamic.ui.details.DynamicDetailsActivity
            /dynamic/DynamicVideoDetailsActivity com.zentalio.dynamic.ui.details.DynamicVideoDetailsActivity
            /dynamic/PublishDynamicMenuActivity com.zentalio.dynamic.ui.publish.PublishDynamicActivity
            /dynamic/PublishDynamicPictureActivity com.zentalio.dynamic.ui.publish.PublishDynamicPictureActivity
            /dynamic/PublishDynamicSelectAddressActivity com.zentalio.dynamic.ui.publish.PublishDynamicSelectAddressActivity
            /dynamic/PublishDynamicSelectAtPeopleActivity com.zentalio.dynamic.ui.publish.PublishDynamicSelectAtPeopleActivity
            /dynamic/PublishDynamicSelectTopicActivity com.zentalio.dynamic.ui.publish.PublishDynamicSelectTopicActivity
            /dynamic/PublishDynamicVideoActivity com.zentalio.dynamic.ui.publish.PublishDynamicVideoActivity
            /dynamic/TCVideoRecordActivity com.zentalio.dynamic.ui.video_show.TCVideoRecordActivity
            /dynamic/VideoPreviewActivity com.zentalio.dynamic.ui.publish.VideoPreviewActivity
            /home/PersonalDetailsActivity com.zentalio.home.ui.PersonalDetailsActivity
            /home/PersonalDynamicActivity com.zentalio.home.ui.PersonalDynamicActivity
            /home/PersonalGiftActivity com.zentalio.home.ui.PersonalGiftActivity
            /home/SearchActivity com.zentalio.home.ui.search.SearchActivity
            /home/SearchResultActivity com.zentalio.home.ui.search.SearchResultActivity
            /home/TopicDetailsActivity com.zentalio.home.ui.search.TopicDetailsActivity
            /login/LoginActivity com.zentalio.login.ui.LoginActivity
            /login/LoginBindMobileActivity com.zentalio.login.ui.LoginBindMobileActivity
            /login/LoginSmsActivity com.zentalio.login.ui.LoginSmsActivity
            /login/PerfectDataActivity com.zentalio.login.ui.PerfectDataActivity
            /message/ActiveValueActivity com.zentalio.message.ui.ActiveValueActivity
            /message/BlackActivity com.zentalio.message.ui.BlackListActivity
            /message/CallActivity com.zentalio.message.ui.call.CallActivity
            /message/CallQuickMatingActivity com.zentalio.message.ui.call.CallQuickMatingActivity
            /message/ChatActivity com.zentalio.message.ui.ChatActivity
            /message/EditFriendRemarkActivity com.zentalio.message.ui.EditFriendRemarkActivity
            /message/FastReplyAddWordActivity com.zentalio.message.ui.FastReplyAddWordActivity
            /message/FriendProfileActivity com.zentalio.message.ui.FriendProfileActivity
            /message/InteractiveMessageActivity com.zentalio.message.ui.interactiveMessage.InteractiveMessageActivity
            /message/MessageActivity com.zentalio.message.ui.MessageActivity
            /message/MessageDetailsActivity com.zentalio.message.ui.MessageDetailsActivity
            /message/TRTCAudioCallActivity com.zentalio.message.ui.call.TRTCAudioCallActivity
            /message/TRTCVideoCallActivity com.zentalio.message.ui.call.TRTCVideoCallActivity
            /mine/AboutUsActivity com.zentalio.mine.ui.settings.AboutUsActivity
            /mine/AccostTemplateActivity com.zentalio.mine.ui.chatSettings.AccostTemplateActivity
            /mine/AddAccostTemplateActivity com.zentalio.mine.ui.chatSettings.AddAccostTemplateActivity
            /mine/AnchorCostChatActivity com.zentalio.mine.ui.anchor.AnchorCostChatActivity
            /mine/AnchorCostSettingsActivity com.zentalio.mine.ui.anchor.AnchorCostSettingsActivity
            /mine/AnchorCostVideoActivity com.zentalio.mine.ui.anchor.AnchorCostVideoActivity
            /mine/AnchorCostVoiceActivity com.zentalio.mine.ui.anchor.AnchorCostVoiceActivity
            /mine/AppealUnsealActivity com.zentalio.mine.ui.help.AppealUnsealActivity
            /mine/BeautySettingsActivity com.zentalio.mine.ui.chatSettings.BeautySettingsActivity
            /mine/ChangePhoneOneActivity com.zentalio.mine.ui.settings.ChangePhoneOneActivity
            /mine/ChangePhoneTwoActivity com.zentalio.mine.ui.settings.ChangePhoneTwoActivity
            /mine/ChatCallCoverActivity com.zentalio.mine.ui.chatSettings.ChatCallCoverActivity
            /mine/ChatSettingsActivity com.zentalio.mine.ui.chatSettings.ChatSettingsActivity
            /mine/DressUpActivity com.zentalio.mine.ui.dressUp.DressUpActivity
            /mine/FaceLivenessActivity com.zentalio.mine.ui.personalData.FaceLivenessActivity
            /mine/FeedbackActivity com.zentalio.mine.ui.help.FeedbackActivity
            /mine/FeedbackRecordActivity com.zentalio.mine.ui.help.FeedbackRecordActivity
            /mine/GreetingsPictureActivity com.zentalio.mine.ui.chatSettings.GreetingsPictureActivity
            /mine/GreetingsVoiceActivity com.zentalio.mine.ui.chatSettings.GreetingsVoiceActivity
            /mine/GreetingsWordActivity com.zentalio.mine.ui.chatSettings.GreetingsWordActivity
            /mine/HelpCenterActivity com.zentalio.mine.ui.help.HelpCenterActivity
            /mine/InterestedActivity com.zentalio.mine.ui.InterestedActivity
            /mine/InvisibleOnLineListActivity com.zentalio.mine.ui.settings.InvisibleOnLineListActivity
            /mine/InviteActivity com.zentalio.mine.ui.invite.InviteActivity
            /mine/InviteRecordActivity com.zentalio.mine.ui.invite.InviteRecordActivity
            /mine/JumpChatSettingDialogActivity com.zentalio.mine.ui.personalData.JumpChatSettingDialogActivity
            /mine/LotteryActivity com.zentalio.mine.ui.task.LotteryActivity
            /mine/MyBeanActivity com.zentalio.mine.ui.bean.MyBeanActivity
            /mine/MyBlindDateAudioActivity com.zentalio.mine.ui.personalData.PersonalDataAudioActivity
            /mine/MyBlindDateVideoActivity com.zentalio.mine.ui.personalData.PersonalDataVideoActivity
            /mine/MyCollectDynamicActivity com.zentalio.mine.ui.MyCollectDynamicActivity
            /mine/MyDraftActivity com.zentalio.mine.ui.MyDynamicDraftActivity
            /mine/MyFansActivity com.zentalio.mine.ui.MyFansActivity
            /mine/MyFollowActivity com.zentalio.mine.ui.MyFollowActivity
            /mine/MyIntegralActivity com.zentalio.mine.ui.integral.MyIntegralActivity
            /mine/MyIntegralBillsRecordActivity com.zentalio.mine.ui.integral.MyIntegralBillsRecordActivity
            /mine/MyLikeDynamicActivity com.zentalio.mine.ui.MyLikeDynamicActivity
            /mine/MyTrickVideoActivity com.zentalio.mine.ui.integral.MyTrickVideoActivity
            /mine/MyWalletBillsRecordActivity com.zentalio.mine.ui.wallet.MyWalletBillsRecordActivity
            /mine/NewMsgAlertActivity com.zentalio.mine.ui.settings.NewMsgAlertActivity
            /mine/PersonalAuthenticationActivity com.zentalio.mine.ui.personalData.PersonalAuthenticationActivity
            /mine/PersonalDataActivity com.zentalio.mine.ui.personalData.PersonalDataActivity
            /mine/PersonalFaceRecognitionActivity com.zentalio.mine.ui.personalData.PersonalFaceRecognitionActivity
            /mine/PersonalNicknameActivity com.zentalio.mine.ui.personalData.PersonalNicknameActivity
            /mine/PersonalSignatureActivity com.zentalio.mine.ui.personalData.PersonalSignatureActivity
            /mine/RealPeopleAuthenticationActivity com.zentalio.mine.ui.personalData.RealPeopleAuthenticationActivity
            /mine/RealPeopleAuthenticationResultActivity com.zentalio.mine.ui.personalData.RealPeopleAuthenticationResultActivity
            /mine/SettingsAccountActivity com.zentalio.mine.ui.settings.SettingsAccountActivity
            /mine/SettingsActivity com.zentalio.mine.ui.settings.SettingsActivity
            /mine/SettingsPrivacyActivity com.zentalio.mine.ui.settings.SettingsPrivacyActivity
            /mine/SettingsWriteOffActivity com.zentalio.mine.ui.settings.SettingsWriteOffActivity
            /mine/TaskCenterActivity com.zentalio.mine.ui.task.TaskCenterActivity
            /mine/TeensSettingActivity com.zentalio.mine.ui.settings.TeensSettingActivity
            /mine/UserAnalyzeInfoActivity com.zentalio.mine.ui.UserAnalyzeInfoActivity
            /mine/VipPrivilegeActivity com.zentalio.mine.ui.vip.VipPrivilegeActivity
            /mine/WithdrawalSuccessActivity com.zentalio.mine.ui.wallet.WithdrawalSuccessActivity
            /videoshow/VideoShowDetailsActivity com.zentalio.dynamic.ui.video_show.VideoShowDetailsActivity
        """
    }
}
