/*
 * Recognizes custom IM messages whose JSON carries businessID award_audio and gives them a message
 * type, a view holder, drawing and a conversation-list preview. createCommonInfoFromTimMessage
 * filters and parses the raw bytes, tags the result with MSG_TYPE 100018 and stores the localized
 * audio_extra string as its extra. createCommonViewHolder inflates a holder for that view type.
 * bindCommonViewHolder hands matching pairs to CustomMessageDraw, which reparses and
 * version-checks the payload and then calls CustomAwardAudioTIMUIController.onDraw.
 * AwardAudioConversationController shows the same audio_extra string as the preview.
 */
package com.zentalio.common.helper.awardAudio;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zentalio.common.ModuleApplication;
import com.zentalio.common.R;
import com.zentalio.common.bean.MyInfoBean;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

public class AwardAudioChatController implements TUIChatControllerListener {
    private static final String TAG = "AwardAudioChatController";

    /**
     * Marker subclass: bindCommonViewHolder and the conversation controller test for it with
     * instanceof, while createCommonViewHolder switches on MSG_TYPE.
     */
    static class AwardAudioMessageInfo extends MessageInfo {

        /**
         * Set as the message type when the info is created and matched as the view type in
         * createCommonViewHolder; the chat-up controller in this document uses 100030.
         */
        public static final int MSG_TYPE = 100018;
    }

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage v2Message) {
        // Any non-custom element skips to the final null, so this controller does not claim it.
        if (v2Message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem elem = v2Message.getCustomElem();
            if (elem == null || elem.getData() == null) {
                return null;
            }
            String data = new String(elem.getData());
            // Exact-text filter before parsing: the key, colon and value must appear with no
            // spaces between them, as in "businessID":"award_audio".
            if (!data.contains("\"businessID\":\"award_audio\"")){

                return null;
            }
            CustomAwardAudioMessage customMessage = null;
            // Malformed JSON is logged and leaves customMessage null, which returns null below
            // rather than throwing.
            try {
                customMessage = new Gson().fromJson(new String(elem.getData()), CustomAwardAudioMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }
            if (customMessage == null) {
                return null;
            }
            // Guards against the substring matching a nested object's field instead of the
            // top-level businessID.
            if (!TextUtils.equals(customMessage.businessID, "award_audio")) {
                return null;
            }

            MessageInfo audioAwardMsg = new AwardAudioMessageInfo();
            audioAwardMsg.setMsgType(AwardAudioMessageInfo.MSG_TYPE);
            MessageInfoUtil.setMessageInfoCommonAttributes(audioAwardMsg, v2Message);

            Context context = TUIKit.getAppContext();
            // Without an app context the info is still returned, only without its extra text.
            if (context != null) {
                audioAwardMsg.setExtra(context.getString(R.string.audio_extra));
            }

            return audioAwardMsg;
        }


        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        IBaseViewHolder holder = null;
        // Any other view type, or a null parent, returns null.
        switch (viewType) {
            case AwardAudioMessageInfo.MSG_TYPE:
                if (parent == null) {
                    break;
                }
                // Falls through to default, which only breaks, so the new holder is returned. The
                // view is inflated with attachToRoot false, so it is not yet attached to parent.
                holder = new AwardAudioViewHolder(
                        LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content, parent, false));
            default:
                break;
        }
        return holder;
    }

    @Override
    public boolean bindCommonViewHolder(MyInfoBean myInfo, IBaseViewHolder baseHolder, IBaseInfo baseInfo, int position) {
        // False means the pair was not bound by this controller.
        if (!(baseHolder instanceof ICustomMessageViewGroup) || !(baseInfo instanceof AwardAudioMessageInfo)) {
            return false;
        }

        ICustomMessageViewGroup myHolder = (ICustomMessageViewGroup) baseHolder;
        MessageInfo messageInfo = (MessageInfo) baseInfo;

        CustomMessageDraw messageDraw = new CustomMessageDraw();
        messageDraw.onDraw(myInfo, myHolder, messageInfo, position);
        return true;

    }


    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(MyInfoBean myInfo, ICustomMessageViewGroup parent, MessageInfo info, int position) {
            V2TIMCustomElem elem = info.getTimMessage().getCustomElem();
            // elem is fetched first but only used once the element is confirmed custom.
            if (info.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            CustomAwardAudioMessage data = null;
            try{
                // Reparsed from the raw bytes on every bind. A parse failure is logged and ends at
                // the null check below.
                data = new Gson().fromJson(new String(elem.getData()), CustomAwardAudioMessage.class);
            }catch (Exception e){
                Log.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }

            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }
            // Accepted: version 1, or version 4 with the award audio business id
            if (data.version != 1) {
                // Example: version 1 is accepted with any businessID; version 4 only with
                // award_audio; any other version is logged and skipped.
                if (data.version != 4 || !data.businessID.equals("award_audio")) {
                    Log.w(TAG, "unsupported version: " + data);
                    return;
                }
            }

            // Drawing happens only for MessageBaseHolder instances, which supply the item click
            // listener passed along.
            if (parent instanceof MessageBaseHolder) {
                MessageBaseHolder baseHolder = (MessageBaseHolder) parent;
                CustomAwardAudioTIMUIController.onDraw(myInfo, parent, data, position, baseHolder.getOnItemClickListener(), info);
            }
        }
    }




    public static class AwardAudioConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof AwardAudioMessageInfo) {
                // The preview ignores the payload and always shows the audio_extra string, taken
                // from the application instance rather than from the TUIKit context used at
                // creation.
                return ModuleApplication.Companion.getInstance().getString(R.string.audio_extra);

            }
            return null;
        }
    }


    /**
     * Adds no behaviour to MessageCustomHolder; it is built from the message_adapter_item_content
     * layout.
     */
    static class AwardAudioViewHolder extends MessageCustomHolder {
        public AwardAudioViewHolder(View itemView) {
            super(itemView);
        }

    }
}
