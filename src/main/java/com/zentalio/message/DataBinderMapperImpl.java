/*
 * Maps this module's data-binding layouts to their binding classes for the androidx data binding
 * runtime, in both directions. A static SparseIntArray turns each R.layout id into a local index
 * from 1 to 29. getDataBinder switches on that index, checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other
 * way, from such a tag string back to the R.layout id, and convertBrIdToString names the
 * binding-variable ids. collectDependencies returns two further mappers, one from the data binding
 * base adapters library and one from com.zentalio.common.
 */
package com.zentalio.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.message.databinding.ActivityActiveValueBindingImpl;
import com.zentalio.message.databinding.ActivityBlackListBindingImpl;
import com.zentalio.message.databinding.ActivityCallBindingImpl;
import com.zentalio.message.databinding.ActivityCallQuickMatingBindingImpl;
import com.zentalio.message.databinding.ActivityChatBindingImpl;
import com.zentalio.message.databinding.ActivityEditFriendRemarkBindingImpl;
import com.zentalio.message.databinding.ActivityFastReplyAddWordBindingImpl;
import com.zentalio.message.databinding.ActivityFastReplyBindingImpl;
import com.zentalio.message.databinding.ActivityFriendProfileBindingImpl;
import com.zentalio.message.databinding.ActivityInteractiveMessageBindingImpl;
import com.zentalio.message.databinding.ActivityMessageBindingImpl;
import com.zentalio.message.databinding.ActivityMessageDetailsBindingImpl;
import com.zentalio.message.databinding.ActivityTrtcAudioBindingImpl;
import com.zentalio.message.databinding.ActivityTrtcVideoBindingImpl;
import com.zentalio.message.databinding.DialogChatBigHornBindingImpl;
import com.zentalio.message.databinding.DialogChatGoOnSendGiftBindingImpl;
import com.zentalio.message.databinding.DialogChatSmsBottomBindingImpl;
import com.zentalio.message.databinding.DialogChatTrueWordsBindingImpl;
import com.zentalio.message.databinding.DialogConversationMoreMenuBottomBindingImpl;
import com.zentalio.message.databinding.DialogGroupChatGiftBottomBindingImpl;
import com.zentalio.message.databinding.DialogGuessDialectBindingImpl;
import com.zentalio.message.databinding.DialogOpenNoticeBindingImpl;
import com.zentalio.message.databinding.DialogSpeedDatingBindingImpl;
import com.zentalio.message.databinding.FragmentCallLogBindingImpl;
import com.zentalio.message.databinding.FragmentConversationBindingImpl;
import com.zentalio.message.databinding.FragmentInteractiveFollowMessageBindingImpl;
import com.zentalio.message.databinding.FragmentInteractiveMessageBindingImpl;
import com.zentalio.message.databinding.FragmentIntimateBindingImpl;
import com.zentalio.message.databinding.FragmentMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state lives in static tables, so every instance behaves the same and holds no fields
 * of its own. The tables must stay in step: each layout needs a constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 and run without gaps to 29, because SparseIntArray.get returns 0
     * for a missing key. Zero is therefore kept free to mean "not a layout of this module", and no
     * constant may ever be given the value 0.
     */
    private static final int LAYOUT_ACTIVITYACTIVEVALUE = 1;

    private static final int LAYOUT_ACTIVITYBLACKLIST = 2;

    private static final int LAYOUT_ACTIVITYCALL = 3;

    private static final int LAYOUT_ACTIVITYCALLQUICKMATING = 4;

    private static final int LAYOUT_ACTIVITYCHAT = 5;

    private static final int LAYOUT_ACTIVITYEDITFRIENDREMARK = 6;

    private static final int LAYOUT_ACTIVITYFASTREPLY = 7;

    private static final int LAYOUT_ACTIVITYFASTREPLYADDWORD = 8;

    private static final int LAYOUT_ACTIVITYFRIENDPROFILE = 9;

    private static final int LAYOUT_ACTIVITYINTERACTIVEMESSAGE = 10;

    private static final int LAYOUT_ACTIVITYMESSAGE = 11;

    private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 12;

    private static final int LAYOUT_ACTIVITYTRTCAUDIO = 13;

    private static final int LAYOUT_ACTIVITYTRTCVIDEO = 14;

    private static final int LAYOUT_DIALOGCHATBIGHORN = 15;

    private static final int LAYOUT_DIALOGCHATGOONSENDGIFT = 16;

    private static final int LAYOUT_DIALOGCHATSMSBOTTOM = 17;

    private static final int LAYOUT_DIALOGCHATTRUEWORDS = 18;

    private static final int LAYOUT_DIALOGCONVERSATIONMOREMENUBOTTOM = 19;

    private static final int LAYOUT_DIALOGGROUPCHATGIFTBOTTOM = 20;

    private static final int LAYOUT_DIALOGGUESSDIALECT = 21;

    private static final int LAYOUT_DIALOGOPENNOTICE = 22;

    private static final int LAYOUT_DIALOGSPEEDDATING = 23;

    private static final int LAYOUT_FRAGMENTCALLLOG = 24;

    private static final int LAYOUT_FRAGMENTCONVERSATION = 25;

    private static final int LAYOUT_FRAGMENTINTERACTIVEFOLLOWMESSAGE = 26;

    private static final int LAYOUT_FRAGMENTINTERACTIVEMESSAGE = 27;

    private static final int LAYOUT_FRAGMENTINTIMATE = 28;

    private static final int LAYOUT_FRAGMENTMESSAGE = 29;

    /**
     * Keys are R.layout resource ids and values are the local indices above. The initial capacity
     * of 29 equals the number of entries put in the static block, so the array is not regrown
     * while it is filled.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

    static {
        // Filled once when the class is initialised, before any getDataBinder call can read it.
        // The order of the puts does not matter, because lookups go by key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_value, LAYOUT_ACTIVITYACTIVEVALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_quick_mating, LAYOUT_ACTIVITYCALLQUICKMATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_friend_remark, LAYOUT_ACTIVITYEDITFRIENDREMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fast_reply, LAYOUT_ACTIVITYFASTREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fast_reply_add_word, LAYOUT_ACTIVITYFASTREPLYADDWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_profile, LAYOUT_ACTIVITYFRIENDPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interactive_message, LAYOUT_ACTIVITYINTERACTIVEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_details, LAYOUT_ACTIVITYMESSAGEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trtc_audio, LAYOUT_ACTIVITYTRTCAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trtc_video, LAYOUT_ACTIVITYTRTCVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_big_horn, LAYOUT_DIALOGCHATBIGHORN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_go_on_send_gift, LAYOUT_DIALOGCHATGOONSENDGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_sms_bottom, LAYOUT_DIALOGCHATSMSBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_true_words, LAYOUT_DIALOGCHATTRUEWORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conversation_more_menu_bottom, LAYOUT_DIALOGCONVERSATIONMOREMENUBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group_chat_gift_bottom, LAYOUT_DIALOGGROUPCHATGIFTBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guess_dialect, LAYOUT_DIALOGGUESSDIALECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_notice, LAYOUT_DIALOGOPENNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speed_dating, LAYOUT_DIALOGSPEEDDATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_log, LAYOUT_FRAGMENTCALLLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interactive_follow_message, LAYOUT_FRAGMENTINTERACTIVEFOLLOWMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interactive_message, LAYOUT_FRAGMENTINTERACTIVEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intimate, LAYOUT_FRAGMENTINTIMATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    }

    /**
     * Builds the binding for a single inflated root view. It returns null when layoutId belongs to
     * no layout in this table. It throws when the layout is known but the view's tag is missing or
     * does not name that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id not present in the table yields 0, which skips the whole block and reaches
        // the final return null. For example, R.layout.activity_chat yields 5 and selects case
        // LAYOUT_ACTIVITYCHAT.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag on the inflated root view identifies which layout file it came from. It is
            // read only after the id is known to belong here, so views from other modules are
            // never checked.
            final Object tag = view.getTag();
            // A known layout whose root has no tag ends in a RuntimeException, not a null result.
            // Callers can therefore tell "wrong view" apart from "not this module's layout".
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so no case falls through into the
            // next one.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYACTIVEVALUE: {
                    // The string literal is the receiver of equals, so a tag of any non-String
                    // type simply compares false. For example, "layout/activity_active_value_0"
                    // matches. A tag naming a different layout, or a different suffix, falls
                    // through to the throw below.
                    if ("layout/activity_active_value_0".equals(tag)) {
                        return new ActivityActiveValueBindingImpl(component, view);
                    }
                    // The message names the expected layout and includes the tag actually found,
                    // so a view paired with the wrong layout id can be traced from the exception
                    // alone.
                    throw new IllegalArgumentException("The tag for activity_active_value is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBLACKLIST: {
                    if ("layout/activity_black_list_0".equals(tag)) {
                        return new ActivityBlackListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCALL: {
                    if ("layout/activity_call_0".equals(tag)) {
                        return new ActivityCallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCALLQUICKMATING: {
                    if ("layout/activity_call_quick_mating_0".equals(tag)) {
                        return new ActivityCallQuickMatingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_call_quick_mating is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCHAT: {
                    if ("layout/activity_chat_0".equals(tag)) {
                        return new ActivityChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEDITFRIENDREMARK: {
                    if ("layout/activity_edit_friend_remark_0".equals(tag)) {
                        return new ActivityEditFriendRemarkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_friend_remark is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFASTREPLY: {
                    if ("layout/activity_fast_reply_0".equals(tag)) {
                        return new ActivityFastReplyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fast_reply is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFASTREPLYADDWORD: {
                    if ("layout/activity_fast_reply_add_word_0".equals(tag)) {
                        return new ActivityFastReplyAddWordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fast_reply_add_word is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFRIENDPROFILE: {
                    if ("layout/activity_friend_profile_0".equals(tag)) {
                        return new ActivityFriendProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_friend_profile is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYINTERACTIVEMESSAGE: {
                    if ("layout/activity_interactive_message_0".equals(tag)) {
                        return new ActivityInteractiveMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_interactive_message is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMESSAGE: {
                    if ("layout/activity_message_0".equals(tag)) {
                        return new ActivityMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMESSAGEDETAILS: {
                    if ("layout/activity_message_details_0".equals(tag)) {
                        return new ActivityMessageDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
                }
                // Cases 13 and 14 follow the same check-then-construct pattern. Each binding class
                // is built only from the component and the one root view, so any state the binding
                // needs must come from that view.
                case LAYOUT_ACTIVITYTRTCAUDIO: {
                    if ("layout/activity_trtc_audio_0".equals(tag)) {
                        return new ActivityTrtcAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trtc_audio is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTRTCVIDEO: {
                    if ("layout/activity_trtc_video_0".equals(tag)) {
                        return new ActivityTrtcVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trtc_video is invalid. Received: " + tag);
                }
                // Cases 15 to 23 cover the dialog_ layouts. A tag mismatch here also throws
                // IllegalArgumentException rather than trying any later case.
                case LAYOUT_DIALOGCHATBIGHORN: {
                    if ("layout/dialog_chat_big_horn_0".equals(tag)) {
                        return new DialogChatBigHornBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chat_big_horn is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCHATGOONSENDGIFT: {
                    if ("layout/dialog_chat_go_on_send_gift_0".equals(tag)) {
                        return new DialogChatGoOnSendGiftBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chat_go_on_send_gift is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCHATSMSBOTTOM: {
                    if ("layout/dialog_chat_sms_bottom_0".equals(tag)) {
                        return new DialogChatSmsBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chat_sms_bottom is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCHATTRUEWORDS: {
                    if ("layout/dialog_chat_true_words_0".equals(tag)) {
                        return new DialogChatTrueWordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chat_true_words is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCONVERSATIONMOREMENUBOTTOM: {
                    if ("layout/dialog_conversation_more_menu_bottom_0".equals(tag)) {
                        return new DialogConversationMoreMenuBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_conversation_more_menu_bottom is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGGROUPCHATGIFTBOTTOM: {
                    if ("layout/dialog_group_chat_gift_bottom_0".equals(tag)) {
                        return new DialogGroupChatGiftBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_group_chat_gift_bottom is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGGUESSDIALECT: {
                    if ("layout/dialog_guess_dialect_0".equals(tag)) {
                        return new DialogGuessDialectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_guess_dialect is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGOPENNOTICE: {
                    if ("layout/dialog_open_notice_0".equals(tag)) {
                        return new DialogOpenNoticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_open_notice is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSPEEDDATING: {
                    if ("layout/dialog_speed_dating_0".equals(tag)) {
                        return new DialogSpeedDatingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_speed_dating is invalid. Received: " + tag);
                }
                // Cases 24 to 29 cover the fragment_ layouts. They end the switch, and the
                // constant 29 is also the size given to both lookup tables.
                case LAYOUT_FRAGMENTCALLLOG: {
                    if ("layout/fragment_call_log_0".equals(tag)) {
                        return new FragmentCallLogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_call_log is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCONVERSATION: {
                    if ("layout/fragment_conversation_0".equals(tag)) {
                        return new FragmentConversationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTINTERACTIVEFOLLOWMESSAGE: {
                    if ("layout/fragment_interactive_follow_message_0".equals(tag)) {
                        return new FragmentInteractiveFollowMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_interactive_follow_message is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTINTERACTIVEMESSAGE: {
                    if ("layout/fragment_interactive_message_0".equals(tag)) {
                        return new FragmentInteractiveMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_interactive_message is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTINTIMATE: {
                    if ("layout/fragment_intimate_0".equals(tag)) {
                        return new FragmentIntimateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_intimate is invalid. Received: " + tag);
                }
                // The last index in the table. Adding a layout means taking index 30 and growing
                // both table capacities to match.
                case LAYOUT_FRAGMENTMESSAGE: {
                    if ("layout/fragment_message_0".equals(tag)) {
                        return new FragmentMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids that INTERNAL_LAYOUT_ID_LOOKUP does not contain, since each index
        // from 1 to 29 has a case that returns or throws.
        return null;
    }

    /**
     * Handles layouts inflated with more than one root view. For a known layout it checks only
     * that the first view carries a tag, then returns null, so no layout in this table gets a
     * binding through this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always in
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same translation as in the single-view method. An unknown id gives 0 and goes
        // straight to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is read. A null tag there throws just as it does for a
            // single view, while tags on the remaining views are not looked at.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string to its R.layout id, with 0 standing for
     * "unknown", matching the convention used for the local indices.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not loaded for
        // it.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup.sKeys loads that nested class and runs its
        // static block. The 29-entry HashMap is therefore built only when a tag is first looked
        // up.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A tag missing from the map gives a null Integer, which becomes 0 here instead of being
        // unboxed. For example, "layout/fragment_message_0" returns R.layout.fragment_message, and
        // "layout/fragment_message_1" returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name, using the three entries in InnerBrLookup. Ids 0,
     * 1 and 2 give "_all", "activity" and "fragment". Any other int gives null, because
     * SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Each call builds a new list holding new mapper instances, so callers may keep or change the
     * result without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The mapper from the data binding base adapters library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The mapper of the com.zentalio.common module, which sits outside this class's own
        // tables.
        result.add(new com.zentalio.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for the id-to-name table read by convertBrIdToString. It is built on first use of
     * sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 3 matches the three ids put below. The ids are consecutive from 0, so the keys
         * stay packed in key order.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Id 0 is named "_all", and ids 1 and 2 name the "activity" and "fragment" variables.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "fragment");
        }
    }

    /**
     * Holder for the tag-to-layout map read by getLayoutId. Keeping it separate means the HashMap
     * is built only if getLayoutId runs with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Capacity 29 matches the number of puts. Keys are root-view tag strings and values are
         * R.layout ids, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

        static {
            // Each key must match, character for character, the literal that getDataBinder
            // compares against for the same layout. Otherwise getLayoutId would return an id whose
            // binding getDataBinder then rejects for its tag.
            sKeys.put("layout/activity_active_value_0", R.layout.activity_active_value);
            sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
            sKeys.put("layout/activity_call_0", R.layout.activity_call);
            sKeys.put("layout/activity_call_quick_mating_0", R.layout.activity_call_quick_mating);
            sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
            sKeys.put("layout/activity_edit_friend_remark_0", R.layout.activity_edit_friend_remark);
            sKeys.put("layout/activity_fast_reply_0", R.layout.activity_fast_reply);
            sKeys.put("layout/activity_fast_reply_add_word_0", R.layout.activity_fast_reply_add_word);
            sKeys.put("layout/activity_friend_profile_0", R.layout.activity_friend_profile);
            sKeys.put("layout/activity_interactive_message_0", R.layout.activity_interactive_message);
            sKeys.put("layout/activity_message_0", R.layout.activity_message);
            sKeys.put("layout/activity_message_details_0", R.layout.activity_message_details);
            sKeys.put("layout/activity_trtc_audio_0", R.layout.activity_trtc_audio);
            sKeys.put("layout/activity_trtc_video_0", R.layout.activity_trtc_video);
            sKeys.put("layout/dialog_chat_big_horn_0", R.layout.dialog_chat_big_horn);
            sKeys.put("layout/dialog_chat_go_on_send_gift_0", R.layout.dialog_chat_go_on_send_gift);
            sKeys.put("layout/dialog_chat_sms_bottom_0", R.layout.dialog_chat_sms_bottom);
            sKeys.put("layout/dialog_chat_true_words_0", R.layout.dialog_chat_true_words);
            sKeys.put("layout/dialog_conversation_more_menu_bottom_0", R.layout.dialog_conversation_more_menu_bottom);
            sKeys.put("layout/dialog_group_chat_gift_bottom_0", R.layout.dialog_group_chat_gift_bottom);
            sKeys.put("layout/dialog_guess_dialect_0", R.layout.dialog_guess_dialect);
            sKeys.put("layout/dialog_open_notice_0", R.layout.dialog_open_notice);
            sKeys.put("layout/dialog_speed_dating_0", R.layout.dialog_speed_dating);
            sKeys.put("layout/fragment_call_log_0", R.layout.fragment_call_log);
            sKeys.put("layout/fragment_conversation_0", R.layout.fragment_conversation);
            sKeys.put("layout/fragment_interactive_follow_message_0", R.layout.fragment_interactive_follow_message);
            sKeys.put("layout/fragment_interactive_message_0", R.layout.fragment_interactive_message);
            sKeys.put("layout/fragment_intimate_0", R.layout.fragment_intimate);
            // The final entry. The map and the switch both stop at the same 29 layouts, so a tag
            // added here without a matching case would map to an id that getDataBinder still
            // returns null for.
            sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
        }
    }
}
