/*
 * Turns layout resource ids and view tags into the matching view binding objects for the sixty
 * layouts listed here, and names two other mappers as its dependencies. A resource id is first
 * translated through a static sparse table into a dense local id from 1 to 60. That local id picks
 * one of two private switch methods, each holding at most 50 cases. The chosen case checks the
 * root view's tag against the exact expected "layout/<name>_0" string before constructing the
 * binding. getLayoutId runs the reverse path, from tag string to resource id, through a separate
 * hash table. All lookup tables are static, filled once in static initializers and afterwards only
 * read by the methods shown.
 */
package com.zentalio.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.common.databinding.ActivityPhotoViewBindingImpl;
import com.zentalio.common.databinding.ActivityReportBindingImpl;
import com.zentalio.common.databinding.ActivitySelectCityBindingImpl;
import com.zentalio.common.databinding.ActivityVideoPlayBindingImpl;
import com.zentalio.common.databinding.ActivityWebviewBindingImpl;
import com.zentalio.common.databinding.ActivityWebviewContentBindingImpl;
import com.zentalio.common.databinding.BaseFragmentLayoutBindingImpl;
import com.zentalio.common.databinding.DialogAddFriendBindingImpl;
import com.zentalio.common.databinding.DialogAlertTeenagersBindingImpl;
import com.zentalio.common.databinding.DialogAudioPlayBindingImpl;
import com.zentalio.common.databinding.DialogBalanceExchangeBeanBottomBindingImpl;
import com.zentalio.common.databinding.DialogCallBindingImpl;
import com.zentalio.common.databinding.DialogChatMessageBindingImpl;
import com.zentalio.common.databinding.DialogChatSignBindingImpl;
import com.zentalio.common.databinding.DialogCitySelectBottomBindingImpl;
import com.zentalio.common.databinding.DialogCommentBottomBindingImpl;
import com.zentalio.common.databinding.DialogCommentEmojiBottomBindingImpl;
import com.zentalio.common.databinding.DialogCommentLongClickMenuBottomBindingImpl;
import com.zentalio.common.databinding.DialogCommentReplyBottomBindingImpl;
import com.zentalio.common.databinding.DialogCompleteAuthenticationBindingImpl;
import com.zentalio.common.databinding.DialogCompleteTaskBindingImpl;
import com.zentalio.common.databinding.DialogDatetimeBottomBindingImpl;
import com.zentalio.common.databinding.DialogDynamicRecommendChangeWorksBindingImpl;
import com.zentalio.common.databinding.DialogDynamicShareBottomBindingImpl;
import com.zentalio.common.databinding.DialogExAwardRuleBindingImpl;
import com.zentalio.common.databinding.DialogFirstRechargeBindingImpl;
import com.zentalio.common.databinding.DialogGiftBottomBindingImpl;
import com.zentalio.common.databinding.DialogHeartbeatBindingImpl;
import com.zentalio.common.databinding.DialogHomeAgeFilterBindingImpl;
import com.zentalio.common.databinding.DialogInviteGiftBindingImpl;
import com.zentalio.common.databinding.DialogInviteGiftBottomBindingImpl;
import com.zentalio.common.databinding.DialogMatchMakerBindingImpl;
import com.zentalio.common.databinding.DialogMyFollowMoreMenuBottomBindingImpl;
import com.zentalio.common.databinding.DialogNewUploadHeadTipBindingImpl;
import com.zentalio.common.databinding.DialogOpenPermissionBindingImpl;
import com.zentalio.common.databinding.DialogPayBottomBindingImpl;
import com.zentalio.common.databinding.DialogPerfectDataBirthdayBindingImpl;
import com.zentalio.common.databinding.DialogPermissionBindingImpl;
import com.zentalio.common.databinding.DialogPlayGiveGiftBindingImpl;
import com.zentalio.common.databinding.DialogProvinceCityAreaSelectBottomBindingImpl;
import com.zentalio.common.databinding.DialogPulicBindingImpl;
import com.zentalio.common.databinding.DialogPunishBindingImpl;
import com.zentalio.common.databinding.DialogRealPeopleBindingImpl;
import com.zentalio.common.databinding.DialogRechargeBeanBottomBindingImpl;
import com.zentalio.common.databinding.DialogReportBindingImpl;
import com.zentalio.common.databinding.DialogShowCpBindingImpl;
import com.zentalio.common.databinding.DialogShowWithdrawRateBindingImpl;
import com.zentalio.common.databinding.DialogSignBindingImpl;
import com.zentalio.common.databinding.DialogSignPrizeBindingImpl;
import com.zentalio.common.databinding.DialogSignPrizeMoreBindingImpl;
import com.zentalio.common.databinding.DialogSuperNotSingleBindingImpl;
import com.zentalio.common.databinding.DialogTopPermissionAlertdialogBindingImpl;
import com.zentalio.common.databinding.DialogVersionUpdateBindingImpl;
import com.zentalio.common.databinding.DialogVipGiftTipBindingImpl;
import com.zentalio.common.databinding.FragmentEmptyBindingImpl;
import com.zentalio.common.databinding.ItemSettingBindingImpl;
import com.zentalio.common.databinding.LayoutCommonToolbarBindingImpl;
import com.zentalio.common.databinding.LayoutSmsCodeBindingImpl;
import com.zentalio.common.databinding.TestActivityLiveRoomAnchorBindingImpl;
import com.zentalio.common.databinding.TestActivityLiveRoomAudienceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's mapper base. Every public method is an override, and the only
 * other methods are the two private dispatch helpers. It holds no instance fields, so every
 * instance behaves the same and shares the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run consecutively from 1 in the order of the layout names. 0 is never used as an id,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats only positive
   * values as hits.
   */
  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 1;

  private static final int LAYOUT_ACTIVITYREPORT = 2;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 3;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 4;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 5;

  private static final int LAYOUT_ACTIVITYWEBVIEWCONTENT = 6;

  private static final int LAYOUT_BASEFRAGMENTLAYOUT = 7;

  private static final int LAYOUT_DIALOGADDFRIEND = 8;

  private static final int LAYOUT_DIALOGALERTTEENAGERS = 9;

  private static final int LAYOUT_DIALOGAUDIOPLAY = 10;

  private static final int LAYOUT_DIALOGBALANCEEXCHANGEBEANBOTTOM = 11;

  private static final int LAYOUT_DIALOGCALL = 12;

  private static final int LAYOUT_DIALOGCHATMESSAGE = 13;

  private static final int LAYOUT_DIALOGCHATSIGN = 14;

  private static final int LAYOUT_DIALOGCITYSELECTBOTTOM = 15;

  private static final int LAYOUT_DIALOGCOMMENTBOTTOM = 16;

  private static final int LAYOUT_DIALOGCOMMENTEMOJIBOTTOM = 17;

  private static final int LAYOUT_DIALOGCOMMENTLONGCLICKMENUBOTTOM = 18;

  private static final int LAYOUT_DIALOGCOMMENTREPLYBOTTOM = 19;

  private static final int LAYOUT_DIALOGCOMPLETEAUTHENTICATION = 20;

  private static final int LAYOUT_DIALOGCOMPLETETASK = 21;

  private static final int LAYOUT_DIALOGDATETIMEBOTTOM = 22;

  private static final int LAYOUT_DIALOGDYNAMICRECOMMENDCHANGEWORKS = 23;

  private static final int LAYOUT_DIALOGDYNAMICSHAREBOTTOM = 24;

  private static final int LAYOUT_DIALOGEXAWARDRULE = 25;

  private static final int LAYOUT_DIALOGFIRSTRECHARGE = 26;

  private static final int LAYOUT_DIALOGGIFTBOTTOM = 27;

  private static final int LAYOUT_DIALOGHEARTBEAT = 28;

  private static final int LAYOUT_DIALOGHOMEAGEFILTER = 29;

  private static final int LAYOUT_DIALOGINVITEGIFT = 30;

  private static final int LAYOUT_DIALOGINVITEGIFTBOTTOM = 31;

  private static final int LAYOUT_DIALOGMATCHMAKER = 32;

  private static final int LAYOUT_DIALOGMYFOLLOWMOREMENUBOTTOM = 33;

  private static final int LAYOUT_DIALOGNEWUPLOADHEADTIP = 34;

  private static final int LAYOUT_DIALOGOPENPERMISSION = 35;

  private static final int LAYOUT_DIALOGPAYBOTTOM = 36;

  private static final int LAYOUT_DIALOGPERFECTDATABIRTHDAY = 37;

  private static final int LAYOUT_DIALOGPERMISSION = 38;

  private static final int LAYOUT_DIALOGPLAYGIVEGIFT = 39;

  private static final int LAYOUT_DIALOGPROVINCECITYAREASELECTBOTTOM = 40;

  private static final int LAYOUT_DIALOGPULIC = 41;

  private static final int LAYOUT_DIALOGPUNISH = 42;

  private static final int LAYOUT_DIALOGREALPEOPLE = 43;

  private static final int LAYOUT_DIALOGRECHARGEBEANBOTTOM = 44;

  private static final int LAYOUT_DIALOGREPORT = 45;

  private static final int LAYOUT_DIALOGSHOWCP = 46;

  private static final int LAYOUT_DIALOGSHOWWITHDRAWRATE = 47;

  private static final int LAYOUT_DIALOGSIGN = 48;

  private static final int LAYOUT_DIALOGSIGNPRIZE = 49;

  /**
   * Last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGSIGNPRIZEMORE = 50;

  /**
   * First id of the second chunk: (51 - 1) / 50 = 1, so it is dispatched to
   * internalGetViewDataBinding1 and has its case there.
   */
  private static final int LAYOUT_DIALOGSUPERNOTSINGLE = 51;

  private static final int LAYOUT_DIALOGTOPPERMISSIONALERTDIALOG = 52;

  private static final int LAYOUT_DIALOGVERSIONUPDATE = 53;

  private static final int LAYOUT_DIALOGVIPGIFTTIP = 54;

  private static final int LAYOUT_FRAGMENTEMPTY = 55;

  private static final int LAYOUT_ITEMSETTING = 56;

  private static final int LAYOUT_LAYOUTCOMMONTOOLBAR = 57;

  private static final int LAYOUT_LAYOUTSMSCODE = 58;

  private static final int LAYOUT_TESTACTIVITYLIVEROOMANCHOR = 59;

  /**
   * Highest local id, and (60 - 1) / 50 = 1 keeps it in the second chunk. A local id above 100
   * would give index 2, for which getDataBinder's switch has no case, so such a layout would yield
   * null.
   */
  private static final int LAYOUT_TESTACTIVITYLIVEROOMAUDIENCE = 60;

  /**
   * Maps each R.layout resource id to its local id, with capacity for the 60 entries. It is filled
   * once by the static block below and read by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Every entry here needs a case with the same constant in one of the dispatch helpers and a
    // matching key in InnerLayoutIdLookup. A layout put here without a helper case passes the tag
    // check in getDataBinder and then returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_content, LAYOUT_ACTIVITYWEBVIEWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_layout, LAYOUT_BASEFRAGMENTLAYOUT);
    // Layouts whose names start with dialog_ take local ids 8 to 54, so they are split across both
    // helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_friend, LAYOUT_DIALOGADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_teenagers, LAYOUT_DIALOGALERTTEENAGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_play, LAYOUT_DIALOGAUDIOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_balance_exchange_bean_bottom, LAYOUT_DIALOGBALANCEEXCHANGEBEANBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call, LAYOUT_DIALOGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_message, LAYOUT_DIALOGCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_sign, LAYOUT_DIALOGCHATSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_city_select_bottom, LAYOUT_DIALOGCITYSELECTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_bottom, LAYOUT_DIALOGCOMMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_emoji_bottom, LAYOUT_DIALOGCOMMENTEMOJIBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_long_click_menu_bottom, LAYOUT_DIALOGCOMMENTLONGCLICKMENUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_reply_bottom, LAYOUT_DIALOGCOMMENTREPLYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_authentication, LAYOUT_DIALOGCOMPLETEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_task, LAYOUT_DIALOGCOMPLETETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_datetime_bottom, LAYOUT_DIALOGDATETIMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dynamic_recommend_change_works, LAYOUT_DIALOGDYNAMICRECOMMENDCHANGEWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dynamic_share_bottom, LAYOUT_DIALOGDYNAMICSHAREBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ex_award_rule, LAYOUT_DIALOGEXAWARDRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_recharge, LAYOUT_DIALOGFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_bottom, LAYOUT_DIALOGGIFTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heartbeat, LAYOUT_DIALOGHEARTBEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_age_filter, LAYOUT_DIALOGHOMEAGEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_gift, LAYOUT_DIALOGINVITEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_gift_bottom, LAYOUT_DIALOGINVITEGIFTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_match_maker, LAYOUT_DIALOGMATCHMAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_follow_more_menu_bottom, LAYOUT_DIALOGMYFOLLOWMOREMENUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_upload_head_tip, LAYOUT_DIALOGNEWUPLOADHEADTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_permission, LAYOUT_DIALOGOPENPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_bottom, LAYOUT_DIALOGPAYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_perfect_data_birthday, LAYOUT_DIALOGPERFECTDATABIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_play_give_gift, LAYOUT_DIALOGPLAYGIVEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_province_city_area_select_bottom, LAYOUT_DIALOGPROVINCECITYAREASELECTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pulic, LAYOUT_DIALOGPULIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_punish, LAYOUT_DIALOGPUNISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_people, LAYOUT_DIALOGREALPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_bean_bottom, LAYOUT_DIALOGRECHARGEBEANBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_cp, LAYOUT_DIALOGSHOWCP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_withdraw_rate, LAYOUT_DIALOGSHOWWITHDRAWRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign, LAYOUT_DIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_prize, LAYOUT_DIALOGSIGNPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_prize_more, LAYOUT_DIALOGSIGNPRIZEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_super_not_single, LAYOUT_DIALOGSUPERNOTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_permission_alertdialog, LAYOUT_DIALOGTOPPERMISSIONALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_gift_tip, LAYOUT_DIALOGVIPGIFTTIP);
    // The four layouts after the dialog_ group take local ids 55 to 58.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_toolbar, LAYOUT_LAYOUTCOMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sms_code, LAYOUT_LAYOUTSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_activity_live_room_anchor, LAYOUT_TESTACTIVITYLIVEROOMANCHOR);
    // The final two entries take local ids 59 and 60, both in the second chunk.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_activity_live_room_audience, LAYOUT_TESTACTIVITYLIVEROOMAUDIENCE);
  }

  /**
   * Returns the binding for a single root view inflated from layoutId, or null when layoutId is
   * not one of this table's layouts. For example, an id absent from the table gives local id 0,
   * fails the positive check and returns null without the tag ever being read. A known layout
   * whose view has no tag throws RuntimeException. A tag that differs from the expected string
   * throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to the local id. Missing keys come back as 0, which is why local
    // ids start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout is one of the 60 here, while 0 covers every id not put in
    // the table.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of unknown layouts are
      // not inspected at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here, before the helper's per-layout comparison. A missing tag
        // therefore surfaces as RuntimeException, while a wrong but present tag surfaces as
        // IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in chunks of 50 per lookup method
      int index = (localizedLayoutId - 1) / 50;
      // For example, local id 48 gives (48 - 1) / 50 = 0 and goes to the first helper, while local
      // id 55 gives 54 / 50 = 1 and goes to the second. With ids capped at 60 no other index
      // occurs, so the switch has no default.
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids. It is also reached when a helper returns null, which its
    // switch does only for ids it has no case for.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. A null or empty array yields null
   * before any lookup. For a layout of this table it still requires the first view to carry a tag
   * and throws RuntimeException otherwise. None of the layouts here is dispatched through this
   * overload, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view overload. Unknown ids skip the tag check and return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag such as "layout/dialog_call_0" to the resource id
   * R.layout.dialog_call. It returns 0 both for a null tag and for any tag not in the table, so
   * callers cannot tell those two cases apart. Its first call loads InnerLayoutIdLookup, which
   * builds its map at that moment.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap itself tolerates a null key and would simply return null for it, so this guard only
    // shortcuts the result to 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the null test below is what keeps the
    // unboxing to int from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/item_setting_0" yields R.layout.item_setting, while
    // "layout/item_setting_1" is not a key and yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id back into its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "activity" and 2 gives "fragment". Any other id gives null, because SparseArray.get returns
   * null for missing keys. The first call is what initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, so callers receive null for an unknown id rather than an exception.
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding fresh instances of two other mappers, so separate
   * calls never share list or mapper objects. The list capacity is set to exactly those two
   * entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper that ships with the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aiyaapp.aiya.effecthandler.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50. Each case compares the tag with the exact string for its layout.
   * equals is called on the string literal, so a tag that is not a String simply fails the
   * comparison instead of throwing ClassCastException. A match constructs the binding over the
   * given component and view. A mismatch throws IllegalArgumentException whose message names the
   * layout and the received tag.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // For example, local id 12 selects the dialog_call case, which accepts only the tag
    // "layout/dialog_call_0". Any other tag, including the tag of a different layout from this
    // table, throws.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYPHOTOVIEW: {
        if ("layout/activity_photo_view_0".equals(tag)) {
          // This mapper keeps no cache, so each matching call constructs a new binding object,
          // even for a view that was bound before.
          return new ActivityPhotoViewBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, makes a view whose tag disagrees with the
        // layoutId it was passed with fail at once, with the received tag in the message.
        throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCITY: {
        if ("layout/activity_select_city_0".equals(tag)) {
          return new ActivitySelectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWCONTENT: {
        if ("layout/activity_webview_content_0".equals(tag)) {
          return new ActivityWebviewContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_content is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEFRAGMENTLAYOUT: {
        if ("layout/base_fragment_layout_0".equals(tag)) {
          return new BaseFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDFRIEND: {
        if ("layout/dialog_add_friend_0".equals(tag)) {
          return new DialogAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERTTEENAGERS: {
        if ("layout/dialog_alert_teenagers_0".equals(tag)) {
          return new DialogAlertTeenagersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_teenagers is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUDIOPLAY: {
        if ("layout/dialog_audio_play_0".equals(tag)) {
          return new DialogAudioPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_audio_play is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBALANCEEXCHANGEBEANBOTTOM: {
        if ("layout/dialog_balance_exchange_bean_bottom_0".equals(tag)) {
          return new DialogBalanceExchangeBeanBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_balance_exchange_bean_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALL: {
        if ("layout/dialog_call_0".equals(tag)) {
          return new DialogCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHATMESSAGE: {
        if ("layout/dialog_chat_message_0".equals(tag)) {
          return new DialogChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHATSIGN: {
        if ("layout/dialog_chat_sign_0".equals(tag)) {
          return new DialogChatSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCITYSELECTBOTTOM: {
        if ("layout/dialog_city_select_bottom_0".equals(tag)) {
          return new DialogCitySelectBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_city_select_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTBOTTOM: {
        if ("layout/dialog_comment_bottom_0".equals(tag)) {
          return new DialogCommentBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTEMOJIBOTTOM: {
        if ("layout/dialog_comment_emoji_bottom_0".equals(tag)) {
          return new DialogCommentEmojiBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_emoji_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTLONGCLICKMENUBOTTOM: {
        if ("layout/dialog_comment_long_click_menu_bottom_0".equals(tag)) {
          return new DialogCommentLongClickMenuBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_long_click_menu_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTREPLYBOTTOM: {
        if ("layout/dialog_comment_reply_bottom_0".equals(tag)) {
          return new DialogCommentReplyBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_reply_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPLETEAUTHENTICATION: {
        if ("layout/dialog_complete_authentication_0".equals(tag)) {
          return new DialogCompleteAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_complete_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPLETETASK: {
        if ("layout/dialog_complete_task_0".equals(tag)) {
          return new DialogCompleteTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_complete_task is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATETIMEBOTTOM: {
        if ("layout/dialog_datetime_bottom_0".equals(tag)) {
          return new DialogDatetimeBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_datetime_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDYNAMICRECOMMENDCHANGEWORKS: {
        if ("layout/dialog_dynamic_recommend_change_works_0".equals(tag)) {
          return new DialogDynamicRecommendChangeWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_recommend_change_works is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDYNAMICSHAREBOTTOM: {
        if ("layout/dialog_dynamic_share_bottom_0".equals(tag)) {
          return new DialogDynamicShareBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_share_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXAWARDRULE: {
        if ("layout/dialog_ex_award_rule_0".equals(tag)) {
          return new DialogExAwardRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ex_award_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFIRSTRECHARGE: {
        if ("layout/dialog_first_recharge_0".equals(tag)) {
          return new DialogFirstRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGIFTBOTTOM: {
        if ("layout/dialog_gift_bottom_0".equals(tag)) {
          return new DialogGiftBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEARTBEAT: {
        if ("layout/dialog_heartbeat_0".equals(tag)) {
          return new DialogHeartbeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heartbeat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMEAGEFILTER: {
        if ("layout/dialog_home_age_filter_0".equals(tag)) {
          return new DialogHomeAgeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_age_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEGIFT: {
        if ("layout/dialog_invite_gift_0".equals(tag)) {
          return new DialogInviteGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEGIFTBOTTOM: {
        if ("layout/dialog_invite_gift_bottom_0".equals(tag)) {
          return new DialogInviteGiftBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_gift_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMATCHMAKER: {
        if ("layout/dialog_match_maker_0".equals(tag)) {
          return new DialogMatchMakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_match_maker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYFOLLOWMOREMENUBOTTOM: {
        if ("layout/dialog_my_follow_more_menu_bottom_0".equals(tag)) {
          return new DialogMyFollowMoreMenuBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_follow_more_menu_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWUPLOADHEADTIP: {
        if ("layout/dialog_new_upload_head_tip_0".equals(tag)) {
          return new DialogNewUploadHeadTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_upload_head_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENPERMISSION: {
        if ("layout/dialog_open_permission_0".equals(tag)) {
          return new DialogOpenPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYBOTTOM: {
        if ("layout/dialog_pay_bottom_0".equals(tag)) {
          return new DialogPayBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERFECTDATABIRTHDAY: {
        if ("layout/dialog_perfect_data_birthday_0".equals(tag)) {
          return new DialogPerfectDataBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_perfect_data_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLAYGIVEGIFT: {
        if ("layout/dialog_play_give_gift_0".equals(tag)) {
          return new DialogPlayGiveGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_play_give_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROVINCECITYAREASELECTBOTTOM: {
        if ("layout/dialog_province_city_area_select_bottom_0".equals(tag)) {
          return new DialogProvinceCityAreaSelectBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_province_city_area_select_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPULIC: {
        if ("layout/dialog_pulic_0".equals(tag)) {
          return new DialogPulicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pulic is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUNISH: {
        if ("layout/dialog_punish_0".equals(tag)) {
          return new DialogPunishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_punish is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREALPEOPLE: {
        if ("layout/dialog_real_people_0".equals(tag)) {
          return new DialogRealPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_real_people is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECHARGEBEANBOTTOM: {
        if ("layout/dialog_recharge_bean_bottom_0".equals(tag)) {
          return new DialogRechargeBeanBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_bean_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORT: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new DialogReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWCP: {
        if ("layout/dialog_show_cp_0".equals(tag)) {
          return new DialogShowCpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_cp is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWWITHDRAWRATE: {
        if ("layout/dialog_show_withdraw_rate_0".equals(tag)) {
          return new DialogShowWithdrawRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_withdraw_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGN: {
        if ("layout/dialog_sign_0".equals(tag)) {
          return new DialogSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNPRIZE: {
        if ("layout/dialog_sign_prize_0".equals(tag)) {
          return new DialogSignPrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNPRIZEMORE: {
        if ("layout/dialog_sign_prize_more_0".equals(tag)) {
          return new DialogSignPrizeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_prize_more is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 to 50. getDataBinder never passes such ids here, because its
    // index arithmetic sends 51 to 100 to the other helper and filters out 0.
    return null;
  }

  /**
   * Handles local ids 51 to 60 with the same exact-tag check and the same IllegalArgumentException
   * as the first helper. Its cases are the layouts that follow dialog_sign_prize_more in the id
   * order.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // For example, local id 57 selects the layout_common_toolbar case and expects the tag
    // "layout/layout_common_toolbar_0".
    switch(localizedLayoutId) {
      // First case of this helper, matching local id 51.
      case  LAYOUT_DIALOGSUPERNOTSINGLE: {
        if ("layout/dialog_super_not_single_0".equals(tag)) {
          return new DialogSuperNotSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_super_not_single is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOPPERMISSIONALERTDIALOG: {
        if ("layout/dialog_top_permission_alertdialog_0".equals(tag)) {
          return new DialogTopPermissionAlertdialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_permission_alertdialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERSIONUPDATE: {
        if ("layout/dialog_version_update_0".equals(tag)) {
          return new DialogVersionUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_version_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPGIFTTIP: {
        if ("layout/dialog_vip_gift_tip_0".equals(tag)) {
          return new DialogVipGiftTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_gift_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTY: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new FragmentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTING: {
        if ("layout/item_setting_0".equals(tag)) {
          return new ItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONTOOLBAR: {
        if ("layout/layout_common_toolbar_0".equals(tag)) {
          return new LayoutCommonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMSCODE: {
        if ("layout/layout_sms_code_0".equals(tag)) {
          return new LayoutSmsCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sms_code is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTACTIVITYLIVEROOMANCHOR: {
        if ("layout/test_activity_live_room_anchor_0".equals(tag)) {
          return new TestActivityLiveRoomAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_activity_live_room_anchor is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTACTIVITYLIVEROOMAUDIENCE: {
        if ("layout/test_activity_live_room_audience_0".equals(tag)) {
          // Last case overall, matching local id 60.
          return new TestActivityLiveRoomAudienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_activity_live_room_audience is invalid. Received: " + tag);
      }
    }
    // Reached only for an id this switch has no case for, such as 61 to 100, which the table never
    // produces. Every id the table does produce therefore returns a binding or throws.
    return null;
  }

  /**
   * Holds binding-variable names by id. Being a nested static class, its table is built when
   * convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity for the three ids 0 to 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all". Ids with no entry come back as null from convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
    }
  }

  /**
   * Maps tag strings back to resource ids for getLayoutId. As a nested static class, it is
   * initialized only when getLayoutId first reads sKeys, independently of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 60 up to 64 with a resize threshold of 0.75 * 64 = 48. Filling
     * 60 entries therefore grows the table once, to 128.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key equals the tag that the matching case in the dispatch helpers expects. So a tag
      // taken from here, passed to getDataBinder together with the id it maps to, passes the
      // helper's tag check.
      sKeys.put("layout/activity_photo_view_0", com.zentalio.common.R.layout.activity_photo_view);
      sKeys.put("layout/activity_report_0", com.zentalio.common.R.layout.activity_report);
      sKeys.put("layout/activity_select_city_0", com.zentalio.common.R.layout.activity_select_city);
      sKeys.put("layout/activity_video_play_0", com.zentalio.common.R.layout.activity_video_play);
      sKeys.put("layout/activity_webview_0", com.zentalio.common.R.layout.activity_webview);
      sKeys.put("layout/activity_webview_content_0", com.zentalio.common.R.layout.activity_webview_content);
      sKeys.put("layout/base_fragment_layout_0", com.zentalio.common.R.layout.base_fragment_layout);
      sKeys.put("layout/dialog_add_friend_0", com.zentalio.common.R.layout.dialog_add_friend);
      sKeys.put("layout/dialog_alert_teenagers_0", com.zentalio.common.R.layout.dialog_alert_teenagers);
      sKeys.put("layout/dialog_audio_play_0", com.zentalio.common.R.layout.dialog_audio_play);
      sKeys.put("layout/dialog_balance_exchange_bean_bottom_0", com.zentalio.common.R.layout.dialog_balance_exchange_bean_bottom);
      sKeys.put("layout/dialog_call_0", com.zentalio.common.R.layout.dialog_call);
      sKeys.put("layout/dialog_chat_message_0", com.zentalio.common.R.layout.dialog_chat_message);
      sKeys.put("layout/dialog_chat_sign_0", com.zentalio.common.R.layout.dialog_chat_sign);
      sKeys.put("layout/dialog_city_select_bottom_0", com.zentalio.common.R.layout.dialog_city_select_bottom);
      sKeys.put("layout/dialog_comment_bottom_0", com.zentalio.common.R.layout.dialog_comment_bottom);
      sKeys.put("layout/dialog_comment_emoji_bottom_0", com.zentalio.common.R.layout.dialog_comment_emoji_bottom);
      sKeys.put("layout/dialog_comment_long_click_menu_bottom_0", com.zentalio.common.R.layout.dialog_comment_long_click_menu_bottom);
      sKeys.put("layout/dialog_comment_reply_bottom_0", com.zentalio.common.R.layout.dialog_comment_reply_bottom);
      sKeys.put("layout/dialog_complete_authentication_0", com.zentalio.common.R.layout.dialog_complete_authentication);
      sKeys.put("layout/dialog_complete_task_0", com.zentalio.common.R.layout.dialog_complete_task);
      sKeys.put("layout/dialog_datetime_bottom_0", com.zentalio.common.R.layout.dialog_datetime_bottom);
      sKeys.put("layout/dialog_dynamic_recommend_change_works_0", com.zentalio.common.R.layout.dialog_dynamic_recommend_change_works);
      sKeys.put("layout/dialog_dynamic_share_bottom_0", com.zentalio.common.R.layout.dialog_dynamic_share_bottom);
      sKeys.put("layout/dialog_ex_award_rule_0", com.zentalio.common.R.layout.dialog_ex_award_rule);
      sKeys.put("layout/dialog_first_recharge_0", com.zentalio.common.R.layout.dialog_first_recharge);
      sKeys.put("layout/dialog_gift_bottom_0", com.zentalio.common.R.layout.dialog_gift_bottom);
      sKeys.put("layout/dialog_heartbeat_0", com.zentalio.common.R.layout.dialog_heartbeat);
      sKeys.put("layout/dialog_home_age_filter_0", com.zentalio.common.R.layout.dialog_home_age_filter);
      sKeys.put("layout/dialog_invite_gift_0", com.zentalio.common.R.layout.dialog_invite_gift);
      sKeys.put("layout/dialog_invite_gift_bottom_0", com.zentalio.common.R.layout.dialog_invite_gift_bottom);
      sKeys.put("layout/dialog_match_maker_0", com.zentalio.common.R.layout.dialog_match_maker);
      sKeys.put("layout/dialog_my_follow_more_menu_bottom_0", com.zentalio.common.R.layout.dialog_my_follow_more_menu_bottom);
      sKeys.put("layout/dialog_new_upload_head_tip_0", com.zentalio.common.R.layout.dialog_new_upload_head_tip);
      sKeys.put("layout/dialog_open_permission_0", com.zentalio.common.R.layout.dialog_open_permission);
      sKeys.put("layout/dialog_pay_bottom_0", com.zentalio.common.R.layout.dialog_pay_bottom);
      sKeys.put("layout/dialog_perfect_data_birthday_0", com.zentalio.common.R.layout.dialog_perfect_data_birthday);
      sKeys.put("layout/dialog_permission_0", com.zentalio.common.R.layout.dialog_permission);
      sKeys.put("layout/dialog_play_give_gift_0", com.zentalio.common.R.layout.dialog_play_give_gift);
      sKeys.put("layout/dialog_province_city_area_select_bottom_0", com.zentalio.common.R.layout.dialog_province_city_area_select_bottom);
      sKeys.put("layout/dialog_pulic_0", com.zentalio.common.R.layout.dialog_pulic);
      sKeys.put("layout/dialog_punish_0", com.zentalio.common.R.layout.dialog_punish);
      sKeys.put("layout/dialog_real_people_0", com.zentalio.common.R.layout.dialog_real_people);
      sKeys.put("layout/dialog_recharge_bean_bottom_0", com.zentalio.common.R.layout.dialog_recharge_bean_bottom);
      sKeys.put("layout/dialog_report_0", com.zentalio.common.R.layout.dialog_report);
      sKeys.put("layout/dialog_show_cp_0", com.zentalio.common.R.layout.dialog_show_cp);
      sKeys.put("layout/dialog_show_withdraw_rate_0", com.zentalio.common.R.layout.dialog_show_withdraw_rate);
      sKeys.put("layout/dialog_sign_0", com.zentalio.common.R.layout.dialog_sign);
      sKeys.put("layout/dialog_sign_prize_0", com.zentalio.common.R.layout.dialog_sign_prize);
      sKeys.put("layout/dialog_sign_prize_more_0", com.zentalio.common.R.layout.dialog_sign_prize_more);
      sKeys.put("layout/dialog_super_not_single_0", com.zentalio.common.R.layout.dialog_super_not_single);
      sKeys.put("layout/dialog_top_permission_alertdialog_0", com.zentalio.common.R.layout.dialog_top_permission_alertdialog);
      sKeys.put("layout/dialog_version_update_0", com.zentalio.common.R.layout.dialog_version_update);
      sKeys.put("layout/dialog_vip_gift_tip_0", com.zentalio.common.R.layout.dialog_vip_gift_tip);
      sKeys.put("layout/fragment_empty_0", com.zentalio.common.R.layout.fragment_empty);
      sKeys.put("layout/item_setting_0", com.zentalio.common.R.layout.item_setting);
      sKeys.put("layout/layout_common_toolbar_0", com.zentalio.common.R.layout.layout_common_toolbar);
      sKeys.put("layout/layout_sms_code_0", com.zentalio.common.R.layout.layout_sms_code);
      sKeys.put("layout/test_activity_live_room_anchor_0", com.zentalio.common.R.layout.test_activity_live_room_anchor);
      // Last of the 60 entries. The layouts keyed here are the same ones put into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/test_activity_live_room_audience_0", com.zentalio.common.R.layout.test_activity_live_room_audience);
    }
  }
}
