/*
 * Binds layouts of this package to their data-binding classes and translates between layout
 * resource ids, root-view tags and binding variable names. getDataBinder turns a resource id into
 * a gap-free internal number from 1 to 77 through INTERNAL_LAYOUT_ID_LOOKUP. It rejects an
 * untagged root view, then splits the number into blocks of 50 and passes it to one of two switch
 * methods. Each switch method checks the view's tag against the one string its layout accepts
 * before constructing the matching BindingImpl. getLayoutId runs the other way, from tag string to
 * resource id, and convertBrIdToString maps a small variable id to its name; both read holder
 * classes that load on first use. collectDependencies returns the two further mappers this one
 * depends on.
 */
package com.zentalio.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.mine.databinding.ActivityAboutUsBindingImpl;
import com.zentalio.mine.databinding.ActivityAccostTemplateBindingImpl;
import com.zentalio.mine.databinding.ActivityAddAccostTemplateBindingImpl;
import com.zentalio.mine.databinding.ActivityAnchorCoseAddFriendBindingImpl;
import com.zentalio.mine.databinding.ActivityAnchorCoseChatBindingImpl;
import com.zentalio.mine.databinding.ActivityAnchorCoseSettingsBindingImpl;
import com.zentalio.mine.databinding.ActivityAnchorCoseVideoBindingImpl;
import com.zentalio.mine.databinding.ActivityAnchorCoseVoiceBindingImpl;
import com.zentalio.mine.databinding.ActivityAppealUnsealBindingImpl;
import com.zentalio.mine.databinding.ActivityBeautySettingsBindingImpl;
import com.zentalio.mine.databinding.ActivityBlindDateAudioBindingImpl;
import com.zentalio.mine.databinding.ActivityBlindDateVideoBindingImpl;
import com.zentalio.mine.databinding.ActivityChangePhoneOneBindingImpl;
import com.zentalio.mine.databinding.ActivityChangePhoneTwoBindingImpl;
import com.zentalio.mine.databinding.ActivityChatCallCoverBindingImpl;
import com.zentalio.mine.databinding.ActivityChatSettingsBindingImpl;
import com.zentalio.mine.databinding.ActivityDressUpBindingImpl;
import com.zentalio.mine.databinding.ActivityGreetingsAudioBindingImpl;
import com.zentalio.mine.databinding.ActivityGreetingsPictureBindingImpl;
import com.zentalio.mine.databinding.ActivityGreetingsSettingsBindingImpl;
import com.zentalio.mine.databinding.ActivityGreetingsWordBindingImpl;
import com.zentalio.mine.databinding.ActivityHelpCenterBindingImpl;
import com.zentalio.mine.databinding.ActivityHelpFeedbackBindingImpl;
import com.zentalio.mine.databinding.ActivityHelpFeedbackRecordBindingImpl;
import com.zentalio.mine.databinding.ActivityInterestedBindingImpl;
import com.zentalio.mine.databinding.ActivityInvisibleOnlineListBindingImpl;
import com.zentalio.mine.databinding.ActivityInviteBindingImpl;
import com.zentalio.mine.databinding.ActivityInviteRecordBindingImpl;
import com.zentalio.mine.databinding.ActivityJumpChatSettingDialogBindingImpl;
import com.zentalio.mine.databinding.ActivityLotteryBindingImpl;
import com.zentalio.mine.databinding.ActivityMyBeanBindingImpl;
import com.zentalio.mine.databinding.ActivityMyCollectDynamicBindingImpl;
import com.zentalio.mine.databinding.ActivityMyDynamicBindingImpl;
import com.zentalio.mine.databinding.ActivityMyDynamicDraftBindingImpl;
import com.zentalio.mine.databinding.ActivityMyFansBindingImpl;
import com.zentalio.mine.databinding.ActivityMyFollowBindingImpl;
import com.zentalio.mine.databinding.ActivityMyIntegralBillsRecordBindingImpl;
import com.zentalio.mine.databinding.ActivityMyIntegralBindingImpl;
import com.zentalio.mine.databinding.ActivityMyLikeDynamicBindingImpl;
import com.zentalio.mine.databinding.ActivityMyTrickVideoBindingImpl;
import com.zentalio.mine.databinding.ActivityMyWalletBillsRecordBindingImpl;
import com.zentalio.mine.databinding.ActivityMyWalletWithdrawalBindingImpl;
import com.zentalio.mine.databinding.ActivityMyWalletWithdrawalSuccessBindingImpl;
import com.zentalio.mine.databinding.ActivityNewMsgAlertBindingImpl;
import com.zentalio.mine.databinding.ActivityPersonalAuthenticationBindingImpl;
import com.zentalio.mine.databinding.ActivityPersonalDataBindingImpl;
import com.zentalio.mine.databinding.ActivityPersonalFaceRecognitionBindingImpl;
import com.zentalio.mine.databinding.ActivityPersonalHometownBindingImpl;
import com.zentalio.mine.databinding.ActivityPersonalNicknameBindingImpl;
import com.zentalio.mine.databinding.ActivityPersonalRealPeopleFaceRecognitionBindingImpl;
import com.zentalio.mine.databinding.ActivityPersonalSignatureBindingImpl;
import com.zentalio.mine.databinding.ActivityRealPeopleAuthenticationBindingImpl;
import com.zentalio.mine.databinding.ActivityRealPeopleAuthenticationResultBindingImpl;
import com.zentalio.mine.databinding.ActivitySettingsAccountBindingImpl;
import com.zentalio.mine.databinding.ActivitySettingsBindingImpl;
import com.zentalio.mine.databinding.ActivitySettingsPrivacyBindingImpl;
import com.zentalio.mine.databinding.ActivitySettingsWriteOffBindingImpl;
import com.zentalio.mine.databinding.ActivityTaskCenterBindingImpl;
import com.zentalio.mine.databinding.ActivityTeensPassWordBindingImpl;
import com.zentalio.mine.databinding.ActivityTeensSettingBindingImpl;
import com.zentalio.mine.databinding.ActivityUseranalyzeinfoBindingImpl;
import com.zentalio.mine.databinding.ActivityVideoRecordBindingImpl;
import com.zentalio.mine.databinding.ActivityVipPrivilegeBindingImpl;
import com.zentalio.mine.databinding.DialogIntegralExchangeBeanBindingImpl;
import com.zentalio.mine.databinding.DialogIntegralWithdrawalBindingImpl;
import com.zentalio.mine.databinding.DialogInviteBindingImpl;
import com.zentalio.mine.databinding.DialogLotteryRuleBindingImpl;
import com.zentalio.mine.databinding.DialogSelectMountBindingImpl;
import com.zentalio.mine.databinding.DialogUpdateHeadBindingImpl;
import com.zentalio.mine.databinding.DialogWriteOffBindingImpl;
import com.zentalio.mine.databinding.DialogWriteOffV2BindingImpl;
import com.zentalio.mine.databinding.FragmentExchangeBeanBindingImpl;
import com.zentalio.mine.databinding.FragmentIntegralWithdrawalBindingImpl;
import com.zentalio.mine.databinding.FragmentInviteAwardBindingImpl;
import com.zentalio.mine.databinding.FragmentInviteMyInvitedBindingImpl;
import com.zentalio.mine.databinding.FragmentMineBindingImpl;
import com.zentalio.mine.databinding.FragmentMyIntegralIncomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds three lookup tables, each filled once in a static initializer and only read afterwards:
 * resource id to internal number, tag string to resource id, and variable id to name. No instance
 * state exists, so the methods take everything they need from their arguments and these static
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers run from 1 to 77 with no gaps, in the order of the put calls below. 0 is
   * never assigned because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * A number is only an index into the switch methods. Renumbering works only if the constant, its
   * put call and its case label move together and the numbers still split as 1 to 50 and 51 upward
   * between the two switch methods.
   */
  private static final int LAYOUT_ACTIVITYACCOSTTEMPLATE = 2;

  private static final int LAYOUT_ACTIVITYADDACCOSTTEMPLATE = 3;

  private static final int LAYOUT_ACTIVITYANCHORCOSEADDFRIEND = 4;

  private static final int LAYOUT_ACTIVITYANCHORCOSECHAT = 5;

  private static final int LAYOUT_ACTIVITYANCHORCOSESETTINGS = 6;

  private static final int LAYOUT_ACTIVITYANCHORCOSEVIDEO = 7;

  private static final int LAYOUT_ACTIVITYANCHORCOSEVOICE = 8;

  private static final int LAYOUT_ACTIVITYAPPEALUNSEAL = 9;

  private static final int LAYOUT_ACTIVITYBEAUTYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYBLINDDATEAUDIO = 11;

  private static final int LAYOUT_ACTIVITYBLINDDATEVIDEO = 12;

  private static final int LAYOUT_ACTIVITYCHANGEPHONEONE = 13;

  private static final int LAYOUT_ACTIVITYCHANGEPHONETWO = 14;

  private static final int LAYOUT_ACTIVITYCHATCALLCOVER = 15;

  private static final int LAYOUT_ACTIVITYCHATSETTINGS = 16;

  private static final int LAYOUT_ACTIVITYDRESSUP = 17;

  private static final int LAYOUT_ACTIVITYGREETINGSAUDIO = 18;

  private static final int LAYOUT_ACTIVITYGREETINGSPICTURE = 19;

  private static final int LAYOUT_ACTIVITYGREETINGSSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYGREETINGSWORD = 21;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 22;

  private static final int LAYOUT_ACTIVITYHELPFEEDBACK = 23;

  private static final int LAYOUT_ACTIVITYHELPFEEDBACKRECORD = 24;

  private static final int LAYOUT_ACTIVITYINTERESTED = 25;

  private static final int LAYOUT_ACTIVITYINVISIBLEONLINELIST = 26;

  private static final int LAYOUT_ACTIVITYINVITE = 27;

  private static final int LAYOUT_ACTIVITYINVITERECORD = 28;

  private static final int LAYOUT_ACTIVITYJUMPCHATSETTINGDIALOG = 29;

  private static final int LAYOUT_ACTIVITYLOTTERY = 30;

  private static final int LAYOUT_ACTIVITYMYBEAN = 31;

  private static final int LAYOUT_ACTIVITYMYCOLLECTDYNAMIC = 32;

  private static final int LAYOUT_ACTIVITYMYDYNAMIC = 33;

  private static final int LAYOUT_ACTIVITYMYDYNAMICDRAFT = 34;

  private static final int LAYOUT_ACTIVITYMYFANS = 35;

  private static final int LAYOUT_ACTIVITYMYFOLLOW = 36;

  private static final int LAYOUT_ACTIVITYMYINTEGRAL = 37;

  private static final int LAYOUT_ACTIVITYMYINTEGRALBILLSRECORD = 38;

  private static final int LAYOUT_ACTIVITYMYLIKEDYNAMIC = 39;

  private static final int LAYOUT_ACTIVITYMYTRICKVIDEO = 40;

  private static final int LAYOUT_ACTIVITYMYWALLETBILLSRECORD = 41;

  private static final int LAYOUT_ACTIVITYMYWALLETWITHDRAWAL = 42;

  private static final int LAYOUT_ACTIVITYMYWALLETWITHDRAWALSUCCESS = 43;

  private static final int LAYOUT_ACTIVITYNEWMSGALERT = 44;

  private static final int LAYOUT_ACTIVITYPERSONALAUTHENTICATION = 45;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 46;

  private static final int LAYOUT_ACTIVITYPERSONALFACERECOGNITION = 47;

  private static final int LAYOUT_ACTIVITYPERSONALHOMETOWN = 48;

  private static final int LAYOUT_ACTIVITYPERSONALNICKNAME = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYPERSONALREALPEOPLEFACERECOGNITION = 50;

  /**
   * 51 is the first number handled by internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYPERSONALSIGNATURE = 51;

  private static final int LAYOUT_ACTIVITYREALPEOPLEAUTHENTICATION = 52;

  private static final int LAYOUT_ACTIVITYREALPEOPLEAUTHENTICATIONRESULT = 53;

  private static final int LAYOUT_ACTIVITYSETTINGS = 54;

  private static final int LAYOUT_ACTIVITYSETTINGSACCOUNT = 55;

  private static final int LAYOUT_ACTIVITYSETTINGSPRIVACY = 56;

  private static final int LAYOUT_ACTIVITYSETTINGSWRITEOFF = 57;

  private static final int LAYOUT_ACTIVITYTASKCENTER = 58;

  private static final int LAYOUT_ACTIVITYTEENSPASSWORD = 59;

  private static final int LAYOUT_ACTIVITYTEENSSETTING = 60;

  private static final int LAYOUT_ACTIVITYUSERANALYZEINFO = 61;

  private static final int LAYOUT_ACTIVITYVIDEORECORD = 62;

  private static final int LAYOUT_ACTIVITYVIPPRIVILEGE = 63;

  /**
   * Dialog layouts take 64 to 71, after every activity layout, so all of them fall in the second
   * switch block.
   */
  private static final int LAYOUT_DIALOGINTEGRALEXCHANGEBEAN = 64;

  private static final int LAYOUT_DIALOGINTEGRALWITHDRAWAL = 65;

  private static final int LAYOUT_DIALOGINVITE = 66;

  private static final int LAYOUT_DIALOGLOTTERYRULE = 67;

  private static final int LAYOUT_DIALOGSELECTMOUNT = 68;

  private static final int LAYOUT_DIALOGUPDATEHEAD = 69;

  private static final int LAYOUT_DIALOGWRITEOFF = 70;

  private static final int LAYOUT_DIALOGWRITEOFFV2 = 71;

  /**
   * Fragment layouts take 72 to 77, also in the second switch block.
   */
  private static final int LAYOUT_FRAGMENTEXCHANGEBEAN = 72;

  private static final int LAYOUT_FRAGMENTINTEGRALWITHDRAWAL = 73;

  private static final int LAYOUT_FRAGMENTINVITEAWARD = 74;

  private static final int LAYOUT_FRAGMENTINVITEMYINVITED = 75;

  private static final int LAYOUT_FRAGMENTMINE = 76;

  /**
   * 77 is the highest number. (77 - 1) / 50 = 1, so it stays within the two branches of
   * getDataBinder's block switch. A number of 101 or more would give block 2, which that switch
   * has no case for, and the call would return null.
   */
  private static final int LAYOUT_FRAGMENTMYINTEGRALINCOME = 77;

  /**
   * Keyed by R.layout resource id and valued by internal number. The constructor argument is an
   * initial capacity equal to the 77 entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Filled when the class loads, before any getDataBinder call can read it. Each resource id
    // must appear once, since a second put with the same key replaces the earlier internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_accost_template, LAYOUT_ACTIVITYACCOSTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_add_accost_template, LAYOUT_ACTIVITYADDACCOSTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_anchor_cose_add_friend, LAYOUT_ACTIVITYANCHORCOSEADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_anchor_cose_chat, LAYOUT_ACTIVITYANCHORCOSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_anchor_cose_settings, LAYOUT_ACTIVITYANCHORCOSESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_anchor_cose_video, LAYOUT_ACTIVITYANCHORCOSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_anchor_cose_voice, LAYOUT_ACTIVITYANCHORCOSEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_appeal_unseal, LAYOUT_ACTIVITYAPPEALUNSEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_beauty_settings, LAYOUT_ACTIVITYBEAUTYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_blind_date_audio, LAYOUT_ACTIVITYBLINDDATEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_blind_date_video, LAYOUT_ACTIVITYBLINDDATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_change_phone_one, LAYOUT_ACTIVITYCHANGEPHONEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_change_phone_two, LAYOUT_ACTIVITYCHANGEPHONETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_chat_call_cover, LAYOUT_ACTIVITYCHATCALLCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_chat_settings, LAYOUT_ACTIVITYCHATSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_dress_up, LAYOUT_ACTIVITYDRESSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_greetings_audio, LAYOUT_ACTIVITYGREETINGSAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_greetings_picture, LAYOUT_ACTIVITYGREETINGSPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_greetings_settings, LAYOUT_ACTIVITYGREETINGSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_greetings_word, LAYOUT_ACTIVITYGREETINGSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_help_feedback, LAYOUT_ACTIVITYHELPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_help_feedback_record, LAYOUT_ACTIVITYHELPFEEDBACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_interested, LAYOUT_ACTIVITYINTERESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_invisible_online_list, LAYOUT_ACTIVITYINVISIBLEONLINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_invite_record, LAYOUT_ACTIVITYINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_jump_chat_setting_dialog, LAYOUT_ACTIVITYJUMPCHATSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_lottery, LAYOUT_ACTIVITYLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_bean, LAYOUT_ACTIVITYMYBEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_collect_dynamic, LAYOUT_ACTIVITYMYCOLLECTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_dynamic, LAYOUT_ACTIVITYMYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_dynamic_draft, LAYOUT_ACTIVITYMYDYNAMICDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_follow, LAYOUT_ACTIVITYMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_integral, LAYOUT_ACTIVITYMYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_integral_bills_record, LAYOUT_ACTIVITYMYINTEGRALBILLSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_like_dynamic, LAYOUT_ACTIVITYMYLIKEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_trick_video, LAYOUT_ACTIVITYMYTRICKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_wallet_bills_record, LAYOUT_ACTIVITYMYWALLETBILLSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_wallet_withdrawal, LAYOUT_ACTIVITYMYWALLETWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_my_wallet_withdrawal_success, LAYOUT_ACTIVITYMYWALLETWITHDRAWALSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_new_msg_alert, LAYOUT_ACTIVITYNEWMSGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_personal_authentication, LAYOUT_ACTIVITYPERSONALAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_personal_face_recognition, LAYOUT_ACTIVITYPERSONALFACERECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_personal_hometown, LAYOUT_ACTIVITYPERSONALHOMETOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_personal_nickname, LAYOUT_ACTIVITYPERSONALNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_personal_real_people_face_recognition, LAYOUT_ACTIVITYPERSONALREALPEOPLEFACERECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_personal_signature, LAYOUT_ACTIVITYPERSONALSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_real_people_authentication, LAYOUT_ACTIVITYREALPEOPLEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_real_people_authentication_result, LAYOUT_ACTIVITYREALPEOPLEAUTHENTICATIONRESULT);
    // Put order has no effect on lookup because SparseIntArray keeps its keys sorted internally;
    // only the pairing of resource id and constant matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_settings_account, LAYOUT_ACTIVITYSETTINGSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_settings_privacy, LAYOUT_ACTIVITYSETTINGSPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_settings_write_off, LAYOUT_ACTIVITYSETTINGSWRITEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_teens_pass_word, LAYOUT_ACTIVITYTEENSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_teens_setting, LAYOUT_ACTIVITYTEENSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_useranalyzeinfo, LAYOUT_ACTIVITYUSERANALYZEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_video_record, LAYOUT_ACTIVITYVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.activity_vip_privilege, LAYOUT_ACTIVITYVIPPRIVILEGE);
    // The eight dialog entries map to 64 to 71 and are therefore served by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.dialog_integral_exchange_bean, LAYOUT_DIALOGINTEGRALEXCHANGEBEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.dialog_integral_withdrawal, LAYOUT_DIALOGINTEGRALWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.dialog_invite, LAYOUT_DIALOGINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.dialog_lottery_rule, LAYOUT_DIALOGLOTTERYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.dialog_select_mount, LAYOUT_DIALOGSELECTMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.dialog_update_head, LAYOUT_DIALOGUPDATEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.dialog_write_off, LAYOUT_DIALOGWRITEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.dialog_write_off_v2, LAYOUT_DIALOGWRITEOFFV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.fragment_exchange_bean, LAYOUT_FRAGMENTEXCHANGEBEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.fragment_integral_withdrawal, LAYOUT_FRAGMENTINTEGRALWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.fragment_invite_award, LAYOUT_FRAGMENTINVITEAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.fragment_invite_my_invited, LAYOUT_FRAGMENTINVITEMYINVITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    // Last entry. A layout added to this mapper also needs a constant, a case in the right switch
    // method and a tag entry in InnerLayoutIdLookup; otherwise getDataBinder and getLayoutId stop
    // agreeing about it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.mine.R.layout.fragment_my_integral_income, LAYOUT_FRAGMENTMYINTEGRALINCOME);
  }

  /**
   * Handles internal numbers 1 to 50. Each case compares the root view's tag with the single
   * string its layout accepts. On a match it builds that layout's binding from the component and
   * view; on a mismatch it throws IllegalArgumentException naming the layout and the tag received.
   * Any other number matches no case and reaches the null return at the end.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case block ends in a return or a throw, so no case can run on into the next one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The literal comes first, so equals returns false for a null tag instead of throwing
        // NullPointerException, and a null would reach the IllegalArgumentException below.
        // getDataBinder already rejects a null tag before calling here.
        if ("layout/activity_about_us_0".equals(tag)) {
          // The binding receives the component unchanged from getDataBinder, together with the
          // root view whose tag has just been checked.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Example: a root view inflated from activity_invite but passed with the resource id of
        // activity_about_us carries the tag "layout/activity_invite_0". It fails the test above
        // and ends here with that tag in the message.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOSTTEMPLATE: {
        if ("layout/activity_accost_template_0".equals(tag)) {
          return new ActivityAccostTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_accost_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDACCOSTTEMPLATE: {
        if ("layout/activity_add_accost_template_0".equals(tag)) {
          return new ActivityAddAccostTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_accost_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANCHORCOSEADDFRIEND: {
        if ("layout/activity_anchor_cose_add_friend_0".equals(tag)) {
          return new ActivityAnchorCoseAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_cose_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANCHORCOSECHAT: {
        if ("layout/activity_anchor_cose_chat_0".equals(tag)) {
          return new ActivityAnchorCoseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_cose_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANCHORCOSESETTINGS: {
        if ("layout/activity_anchor_cose_settings_0".equals(tag)) {
          return new ActivityAnchorCoseSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_cose_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANCHORCOSEVIDEO: {
        if ("layout/activity_anchor_cose_video_0".equals(tag)) {
          return new ActivityAnchorCoseVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_cose_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANCHORCOSEVOICE: {
        if ("layout/activity_anchor_cose_voice_0".equals(tag)) {
          return new ActivityAnchorCoseVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_cose_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPEALUNSEAL: {
        if ("layout/activity_appeal_unseal_0".equals(tag)) {
          return new ActivityAppealUnsealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appeal_unseal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEAUTYSETTINGS: {
        if ("layout/activity_beauty_settings_0".equals(tag)) {
          return new ActivityBeautySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beauty_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLINDDATEAUDIO: {
        if ("layout/activity_blind_date_audio_0".equals(tag)) {
          return new ActivityBlindDateAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blind_date_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLINDDATEVIDEO: {
        if ("layout/activity_blind_date_video_0".equals(tag)) {
          return new ActivityBlindDateVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blind_date_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONEONE: {
        if ("layout/activity_change_phone_one_0".equals(tag)) {
          return new ActivityChangePhoneOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONETWO: {
        if ("layout/activity_change_phone_two_0".equals(tag)) {
          return new ActivityChangePhoneTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATCALLCOVER: {
        if ("layout/activity_chat_call_cover_0".equals(tag)) {
          return new ActivityChatCallCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_call_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATSETTINGS: {
        if ("layout/activity_chat_settings_0".equals(tag)) {
          return new ActivityChatSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRESSUP: {
        if ("layout/activity_dress_up_0".equals(tag)) {
          return new ActivityDressUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dress_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGREETINGSAUDIO: {
        if ("layout/activity_greetings_audio_0".equals(tag)) {
          return new ActivityGreetingsAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_greetings_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGREETINGSPICTURE: {
        if ("layout/activity_greetings_picture_0".equals(tag)) {
          return new ActivityGreetingsPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_greetings_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGREETINGSSETTINGS: {
        if ("layout/activity_greetings_settings_0".equals(tag)) {
          return new ActivityGreetingsSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_greetings_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGREETINGSWORD: {
        if ("layout/activity_greetings_word_0".equals(tag)) {
          return new ActivityGreetingsWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_greetings_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPCENTER: {
        if ("layout/activity_help_center_0".equals(tag)) {
          return new ActivityHelpCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
      }
      // The comparison is on the whole string, so a view tagged
      // "layout/activity_help_feedback_record_0" does not pass here despite the shared prefix; it
      // belongs to the next case.
      case  LAYOUT_ACTIVITYHELPFEEDBACK: {
        if ("layout/activity_help_feedback_0".equals(tag)) {
          return new ActivityHelpFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPFEEDBACKRECORD: {
        if ("layout/activity_help_feedback_record_0".equals(tag)) {
          return new ActivityHelpFeedbackRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_feedback_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERESTED: {
        if ("layout/activity_interested_0".equals(tag)) {
          return new ActivityInterestedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_interested is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVISIBLEONLINELIST: {
        if ("layout/activity_invisible_online_list_0".equals(tag)) {
          return new ActivityInvisibleOnlineListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invisible_online_list is invalid. Received: " + tag);
      }
      // activity_invite and activity_invite_record have distinct tags; a view from either layout
      // binds only through its own resource id.
      case  LAYOUT_ACTIVITYINVITE: {
        if ("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITERECORD: {
        if ("layout/activity_invite_record_0".equals(tag)) {
          return new ActivityInviteRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJUMPCHATSETTINGDIALOG: {
        if ("layout/activity_jump_chat_setting_dialog_0".equals(tag)) {
          return new ActivityJumpChatSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jump_chat_setting_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTERY: {
        if ("layout/activity_lottery_0".equals(tag)) {
          return new ActivityLotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBEAN: {
        if ("layout/activity_my_bean_0".equals(tag)) {
          return new ActivityMyBeanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_bean is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECTDYNAMIC: {
        if ("layout/activity_my_collect_dynamic_0".equals(tag)) {
          return new ActivityMyCollectDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collect_dynamic is invalid. Received: " + tag);
      }
      // "layout/activity_my_dynamic_draft_0" does not equal this literal, so a draft view passed
      // with this resource id throws rather than getting the wrong binding class.
      case  LAYOUT_ACTIVITYMYDYNAMIC: {
        if ("layout/activity_my_dynamic_0".equals(tag)) {
          return new ActivityMyDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDYNAMICDRAFT: {
        if ("layout/activity_my_dynamic_draft_0".equals(tag)) {
          return new ActivityMyDynamicDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_dynamic_draft is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFANS: {
        if ("layout/activity_my_fans_0".equals(tag)) {
          return new ActivityMyFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFOLLOW: {
        if ("layout/activity_my_follow_0".equals(tag)) {
          return new ActivityMyFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINTEGRAL: {
        if ("layout/activity_my_integral_0".equals(tag)) {
          return new ActivityMyIntegralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_integral is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINTEGRALBILLSRECORD: {
        if ("layout/activity_my_integral_bills_record_0".equals(tag)) {
          return new ActivityMyIntegralBillsRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_integral_bills_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYLIKEDYNAMIC: {
        if ("layout/activity_my_like_dynamic_0".equals(tag)) {
          return new ActivityMyLikeDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_like_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTRICKVIDEO: {
        if ("layout/activity_my_trick_video_0".equals(tag)) {
          return new ActivityMyTrickVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_trick_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLETBILLSRECORD: {
        if ("layout/activity_my_wallet_bills_record_0".equals(tag)) {
          return new ActivityMyWalletBillsRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet_bills_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLETWITHDRAWAL: {
        if ("layout/activity_my_wallet_withdrawal_0".equals(tag)) {
          return new ActivityMyWalletWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLETWITHDRAWALSUCCESS: {
        if ("layout/activity_my_wallet_withdrawal_success_0".equals(tag)) {
          return new ActivityMyWalletWithdrawalSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet_withdrawal_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWMSGALERT: {
        if ("layout/activity_new_msg_alert_0".equals(tag)) {
          return new ActivityNewMsgAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_msg_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALAUTHENTICATION: {
        if ("layout/activity_personal_authentication_0".equals(tag)) {
          return new ActivityPersonalAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALDATA: {
        if ("layout/activity_personal_data_0".equals(tag)) {
          return new ActivityPersonalDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALFACERECOGNITION: {
        if ("layout/activity_personal_face_recognition_0".equals(tag)) {
          return new ActivityPersonalFaceRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_face_recognition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALHOMETOWN: {
        if ("layout/activity_personal_hometown_0".equals(tag)) {
          return new ActivityPersonalHometownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_hometown is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALNICKNAME: {
        if ("layout/activity_personal_nickname_0".equals(tag)) {
          return new ActivityPersonalNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_nickname is invalid. Received: " + tag);
      }
      // Internal number 50, the last this method covers. The next layout,
      // activity_personal_signature, is handled by internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYPERSONALREALPEOPLEFACERECOGNITION: {
        if ("layout/activity_personal_real_people_face_recognition_0".equals(tag)) {
          return new ActivityPersonalRealPeopleFaceRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_real_people_face_recognition is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 1 to 50. getDataBinder sends only 1 to 50 here, so through
    // that path this line is not reached.
    return null;
  }

  /**
   * Handles internal numbers 51 to 77 with the same tag check as internalGetViewDataBinding0.
   * getDataBinder would also route 78 to 100 here, but those match no case and return null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPERSONALSIGNATURE: {
        if ("layout/activity_personal_signature_0".equals(tag)) {
          return new ActivityPersonalSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALPEOPLEAUTHENTICATION: {
        if ("layout/activity_real_people_authentication_0".equals(tag)) {
          return new ActivityRealPeopleAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_people_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALPEOPLEAUTHENTICATIONRESULT: {
        if ("layout/activity_real_people_authentication_result_0".equals(tag)) {
          return new ActivityRealPeopleAuthenticationResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_people_authentication_result is invalid. Received: " + tag);
      }
      // activity_settings and activity_settings_account are matched on whole strings. A tag of
      // "layout/activity_settings_account_0" fails this case even though it starts with the same
      // text.
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSACCOUNT: {
        if ("layout/activity_settings_account_0".equals(tag)) {
          return new ActivitySettingsAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSPRIVACY: {
        if ("layout/activity_settings_privacy_0".equals(tag)) {
          return new ActivitySettingsPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSWRITEOFF: {
        if ("layout/activity_settings_write_off_0".equals(tag)) {
          return new ActivitySettingsWriteOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_write_off is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKCENTER: {
        if ("layout/activity_task_center_0".equals(tag)) {
          return new ActivityTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEENSPASSWORD: {
        if ("layout/activity_teens_pass_word_0".equals(tag)) {
          return new ActivityTeensPassWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teens_pass_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEENSSETTING: {
        if ("layout/activity_teens_setting_0".equals(tag)) {
          return new ActivityTeensSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teens_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERANALYZEINFO: {
        if ("layout/activity_useranalyzeinfo_0".equals(tag)) {
          return new ActivityUseranalyzeinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_useranalyzeinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEORECORD: {
        if ("layout/activity_video_record_0".equals(tag)) {
          return new ActivityVideoRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPPRIVILEGE: {
        if ("layout/activity_vip_privilege_0".equals(tag)) {
          return new ActivityVipPrivilegeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_privilege is invalid. Received: " + tag);
      }
      // Dialog layouts go through the same tag-checked construction as activity layouts; no case
      // in this mapper treats them differently.
      case  LAYOUT_DIALOGINTEGRALEXCHANGEBEAN: {
        if ("layout/dialog_integral_exchange_bean_0".equals(tag)) {
          return new DialogIntegralExchangeBeanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_integral_exchange_bean is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINTEGRALWITHDRAWAL: {
        if ("layout/dialog_integral_withdrawal_0".equals(tag)) {
          return new DialogIntegralWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_integral_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITE: {
        if ("layout/dialog_invite_0".equals(tag)) {
          return new DialogInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOTTERYRULE: {
        if ("layout/dialog_lottery_rule_0".equals(tag)) {
          return new DialogLotteryRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lottery_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTMOUNT: {
        if ("layout/dialog_select_mount_0".equals(tag)) {
          return new DialogSelectMountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_mount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEHEAD: {
        if ("layout/dialog_update_head_0".equals(tag)) {
          return new DialogUpdateHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_head is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWRITEOFF: {
        if ("layout/dialog_write_off_0".equals(tag)) {
          return new DialogWriteOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_write_off is invalid. Received: " + tag);
      }
      // dialog_write_off and dialog_write_off_v2 are separate layouts with separate tags, so a
      // view from one cannot be bound through the other's resource id.
      case  LAYOUT_DIALOGWRITEOFFV2: {
        if ("layout/dialog_write_off_v2_0".equals(tag)) {
          return new DialogWriteOffV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_write_off_v2 is invalid. Received: " + tag);
      }
      // Fragment layouts begin here; their tags follow the same "layout/<name>_0" form checked for
      // the other layouts.
      case  LAYOUT_FRAGMENTEXCHANGEBEAN: {
        if ("layout/fragment_exchange_bean_0".equals(tag)) {
          return new FragmentExchangeBeanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_bean is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTEGRALWITHDRAWAL: {
        if ("layout/fragment_integral_withdrawal_0".equals(tag)) {
          return new FragmentIntegralWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_integral_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEAWARD: {
        if ("layout/fragment_invite_award_0".equals(tag)) {
          return new FragmentInviteAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_award is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEMYINVITED: {
        if ("layout/fragment_invite_my_invited_0".equals(tag)) {
          return new FragmentInviteMyInvitedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_my_invited is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      // Number 77, the highest assigned.
      case  LAYOUT_FRAGMENTMYINTEGRALINCOME: {
        if ("layout/fragment_my_integral_income_0".equals(tag)) {
          return new FragmentMyIntegralIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_integral_income is invalid. Received: " + tag);
      }
    }
    // Return for any number this block has no case for.
    return null;
  }

  /**
   * Binds a single root view. It translates the resource id to an internal number, rejects an
   * untagged view, then selects one of the two switch methods by block. A resource id not in
   * INTERNAL_LAYOUT_ID_LOOKUP yields null instead of an exception, and the tag is then never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key and no layout was given 0, so 0 here means
    // the resource id is not one of this mapper's layouts.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. For anything else the tag is never read and the
    // method returns null.
    if (internalId > 0) {
      // The tag is read from the root view passed in. The switch methods compare it as a plain
      // Object with String literals, so a non-String tag fails the check and throws.
      Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with RuntimeException, before either
      // switch method runs.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits 1 to 77 into blocks of 50: 1 gives 0 / 50 = 0, 50 gives 49 / 50 = 0, 51 gives 50 /
      // 50 = 1, and 77 gives 76 / 50 = 1. Subtracting 1 first keeps 50 in block 0. Without it, 50
      // / 50 = 1 would send number 50 to the second method, which has no case for it, and it would
      // get null.
      switch ((internalId - 1) / 50) {
        case 0: {
          // Block 0: internal numbers 1 to 50.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Block 1: internal numbers 51 to 77.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown resource ids, and also for a block other than 0 or 1, which the current
    // 77 numbers cannot produce.
    return null;
  }

  /**
   * Variant of getDataBinder for an array of views. It repeats the resource id lookup and the tag
   * check on the first view; on every path that does not throw, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, so they cannot cause an index
    // error or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource id to internal number translation as the single-view method, with 0 meaning
    // the layout is not one of this mapper's.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only views[0] is examined. A null tag on a known layout throws RuntimeException, and the
      // tags of later views are not read at all.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here, including known layouts whose
    // first view is tagged.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/fragment_mine_0" back to
   * R.layout.fragment_mine. Returns 0 for a null tag or any string not in the table, the same
   * 0-means-unknown rule used by the resource id table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null keeps InnerLayoutIdLookup from being loaded for a null tag. No null
    // key was stored, so a lookup would have returned null and then 0 anyway.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // 77-entry map is therefore built on the first getLayoutId call with a non-null tag, not when
    // this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, and unboxing null to int would throw NullPointerException, so it
    // is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Any id other than 0, 1 or 2
   * returns null, because SparseArray.get returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this first read loads InnerBrLookup and builds its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two mappers this one depends on, in a fixed order: the library's baseAdapters
   * mapper first, then the DataBinderMapperImpl of the common package. Each call creates new
   * instances rather than reusing earlier ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentalio.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the name table is built only when convertBrIdToString first reads it, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Three entries with ids 0 to 2; the capacity passed matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The keys are the only ids convertBrIdToString can resolve. Ids must stay unique, since a
      // repeated put would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
    }
  }

  /**
   * Nested holder for the tag to resource id map read by getLayoutId. Each string here must equal,
   * character for character, the literal checked in the matching switch case; otherwise
   * getLayoutId could return a resource id whose tag getDataBinder then rejects.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 77 makes HashMap size its table at 128 buckets. With the default load
     * factor of 0.75 the resize threshold is 96, so the 77 puts below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key wraps the layout's file name as "layout/<name>_0", and the value is the same
      // R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. A tag returned by getLayoutId can
      // therefore be passed straight to getDataBinder for that view.
      sKeys.put("layout/activity_about_us_0", com.zentalio.mine.R.layout.activity_about_us);
      sKeys.put("layout/activity_accost_template_0", com.zentalio.mine.R.layout.activity_accost_template);
      sKeys.put("layout/activity_add_accost_template_0", com.zentalio.mine.R.layout.activity_add_accost_template);
      sKeys.put("layout/activity_anchor_cose_add_friend_0", com.zentalio.mine.R.layout.activity_anchor_cose_add_friend);
      sKeys.put("layout/activity_anchor_cose_chat_0", com.zentalio.mine.R.layout.activity_anchor_cose_chat);
      sKeys.put("layout/activity_anchor_cose_settings_0", com.zentalio.mine.R.layout.activity_anchor_cose_settings);
      sKeys.put("layout/activity_anchor_cose_video_0", com.zentalio.mine.R.layout.activity_anchor_cose_video);
      sKeys.put("layout/activity_anchor_cose_voice_0", com.zentalio.mine.R.layout.activity_anchor_cose_voice);
      sKeys.put("layout/activity_appeal_unseal_0", com.zentalio.mine.R.layout.activity_appeal_unseal);
      sKeys.put("layout/activity_beauty_settings_0", com.zentalio.mine.R.layout.activity_beauty_settings);
      sKeys.put("layout/activity_blind_date_audio_0", com.zentalio.mine.R.layout.activity_blind_date_audio);
      sKeys.put("layout/activity_blind_date_video_0", com.zentalio.mine.R.layout.activity_blind_date_video);
      sKeys.put("layout/activity_change_phone_one_0", com.zentalio.mine.R.layout.activity_change_phone_one);
      sKeys.put("layout/activity_change_phone_two_0", com.zentalio.mine.R.layout.activity_change_phone_two);
      sKeys.put("layout/activity_chat_call_cover_0", com.zentalio.mine.R.layout.activity_chat_call_cover);
      sKeys.put("layout/activity_chat_settings_0", com.zentalio.mine.R.layout.activity_chat_settings);
      sKeys.put("layout/activity_dress_up_0", com.zentalio.mine.R.layout.activity_dress_up);
      sKeys.put("layout/activity_greetings_audio_0", com.zentalio.mine.R.layout.activity_greetings_audio);
      sKeys.put("layout/activity_greetings_picture_0", com.zentalio.mine.R.layout.activity_greetings_picture);
      sKeys.put("layout/activity_greetings_settings_0", com.zentalio.mine.R.layout.activity_greetings_settings);
      sKeys.put("layout/activity_greetings_word_0", com.zentalio.mine.R.layout.activity_greetings_word);
      sKeys.put("layout/activity_help_center_0", com.zentalio.mine.R.layout.activity_help_center);
      sKeys.put("layout/activity_help_feedback_0", com.zentalio.mine.R.layout.activity_help_feedback);
      sKeys.put("layout/activity_help_feedback_record_0", com.zentalio.mine.R.layout.activity_help_feedback_record);
      sKeys.put("layout/activity_interested_0", com.zentalio.mine.R.layout.activity_interested);
      sKeys.put("layout/activity_invisible_online_list_0", com.zentalio.mine.R.layout.activity_invisible_online_list);
      sKeys.put("layout/activity_invite_0", com.zentalio.mine.R.layout.activity_invite);
      sKeys.put("layout/activity_invite_record_0", com.zentalio.mine.R.layout.activity_invite_record);
      sKeys.put("layout/activity_jump_chat_setting_dialog_0", com.zentalio.mine.R.layout.activity_jump_chat_setting_dialog);
      sKeys.put("layout/activity_lottery_0", com.zentalio.mine.R.layout.activity_lottery);
      sKeys.put("layout/activity_my_bean_0", com.zentalio.mine.R.layout.activity_my_bean);
      sKeys.put("layout/activity_my_collect_dynamic_0", com.zentalio.mine.R.layout.activity_my_collect_dynamic);
      sKeys.put("layout/activity_my_dynamic_0", com.zentalio.mine.R.layout.activity_my_dynamic);
      sKeys.put("layout/activity_my_dynamic_draft_0", com.zentalio.mine.R.layout.activity_my_dynamic_draft);
      sKeys.put("layout/activity_my_fans_0", com.zentalio.mine.R.layout.activity_my_fans);
      sKeys.put("layout/activity_my_follow_0", com.zentalio.mine.R.layout.activity_my_follow);
      sKeys.put("layout/activity_my_integral_0", com.zentalio.mine.R.layout.activity_my_integral);
      sKeys.put("layout/activity_my_integral_bills_record_0", com.zentalio.mine.R.layout.activity_my_integral_bills_record);
      sKeys.put("layout/activity_my_like_dynamic_0", com.zentalio.mine.R.layout.activity_my_like_dynamic);
      sKeys.put("layout/activity_my_trick_video_0", com.zentalio.mine.R.layout.activity_my_trick_video);
      sKeys.put("layout/activity_my_wallet_bills_record_0", com.zentalio.mine.R.layout.activity_my_wallet_bills_record);
      sKeys.put("layout/activity_my_wallet_withdrawal_0", com.zentalio.mine.R.layout.activity_my_wallet_withdrawal);
      sKeys.put("layout/activity_my_wallet_withdrawal_success_0", com.zentalio.mine.R.layout.activity_my_wallet_withdrawal_success);
      sKeys.put("layout/activity_new_msg_alert_0", com.zentalio.mine.R.layout.activity_new_msg_alert);
      sKeys.put("layout/activity_personal_authentication_0", com.zentalio.mine.R.layout.activity_personal_authentication);
      sKeys.put("layout/activity_personal_data_0", com.zentalio.mine.R.layout.activity_personal_data);
      sKeys.put("layout/activity_personal_face_recognition_0", com.zentalio.mine.R.layout.activity_personal_face_recognition);
      sKeys.put("layout/activity_personal_hometown_0", com.zentalio.mine.R.layout.activity_personal_hometown);
      sKeys.put("layout/activity_personal_nickname_0", com.zentalio.mine.R.layout.activity_personal_nickname);
      sKeys.put("layout/activity_personal_real_people_face_recognition_0", com.zentalio.mine.R.layout.activity_personal_real_people_face_recognition);
      // activity_personal_signature is number 51 in INTERNAL_LAYOUT_ID_LOOKUP, but this map holds
      // resource ids, not internal numbers, so the 50-per-block split plays no part here.
      sKeys.put("layout/activity_personal_signature_0", com.zentalio.mine.R.layout.activity_personal_signature);
      sKeys.put("layout/activity_real_people_authentication_0", com.zentalio.mine.R.layout.activity_real_people_authentication);
      sKeys.put("layout/activity_real_people_authentication_result_0", com.zentalio.mine.R.layout.activity_real_people_authentication_result);
      sKeys.put("layout/activity_settings_0", com.zentalio.mine.R.layout.activity_settings);
      sKeys.put("layout/activity_settings_account_0", com.zentalio.mine.R.layout.activity_settings_account);
      sKeys.put("layout/activity_settings_privacy_0", com.zentalio.mine.R.layout.activity_settings_privacy);
      sKeys.put("layout/activity_settings_write_off_0", com.zentalio.mine.R.layout.activity_settings_write_off);
      sKeys.put("layout/activity_task_center_0", com.zentalio.mine.R.layout.activity_task_center);
      sKeys.put("layout/activity_teens_pass_word_0", com.zentalio.mine.R.layout.activity_teens_pass_word);
      sKeys.put("layout/activity_teens_setting_0", com.zentalio.mine.R.layout.activity_teens_setting);
      sKeys.put("layout/activity_useranalyzeinfo_0", com.zentalio.mine.R.layout.activity_useranalyzeinfo);
      sKeys.put("layout/activity_video_record_0", com.zentalio.mine.R.layout.activity_video_record);
      sKeys.put("layout/activity_vip_privilege_0", com.zentalio.mine.R.layout.activity_vip_privilege);
      sKeys.put("layout/dialog_integral_exchange_bean_0", com.zentalio.mine.R.layout.dialog_integral_exchange_bean);
      sKeys.put("layout/dialog_integral_withdrawal_0", com.zentalio.mine.R.layout.dialog_integral_withdrawal);
      sKeys.put("layout/dialog_invite_0", com.zentalio.mine.R.layout.dialog_invite);
      sKeys.put("layout/dialog_lottery_rule_0", com.zentalio.mine.R.layout.dialog_lottery_rule);
      sKeys.put("layout/dialog_select_mount_0", com.zentalio.mine.R.layout.dialog_select_mount);
      sKeys.put("layout/dialog_update_head_0", com.zentalio.mine.R.layout.dialog_update_head);
      sKeys.put("layout/dialog_write_off_0", com.zentalio.mine.R.layout.dialog_write_off);
      sKeys.put("layout/dialog_write_off_v2_0", com.zentalio.mine.R.layout.dialog_write_off_v2);
      sKeys.put("layout/fragment_exchange_bean_0", com.zentalio.mine.R.layout.fragment_exchange_bean);
      sKeys.put("layout/fragment_integral_withdrawal_0", com.zentalio.mine.R.layout.fragment_integral_withdrawal);
      sKeys.put("layout/fragment_invite_award_0", com.zentalio.mine.R.layout.fragment_invite_award);
      sKeys.put("layout/fragment_invite_my_invited_0", com.zentalio.mine.R.layout.fragment_invite_my_invited);
      sKeys.put("layout/fragment_mine_0", com.zentalio.mine.R.layout.fragment_mine);
      // Last of 77 entries, the same count as the internal numbers and the puts into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_my_integral_income_0", com.zentalio.mine.R.layout.fragment_my_integral_income);
    }
  }
}
