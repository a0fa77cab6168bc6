/*
 * Recognizes custom IM messages whose JSON carries businessID red_packet_message and gives them
 * their own message type, view holder, drawing and conversation-list preview.
 * createCommonInfoFromTimMessage filters and parses the raw bytes and tags the result with
 * MSG_TYPE 100030. createCommonViewHolder inflates a holder for that view type.
 * bindCommonViewHolder hands matching pairs to CustomMessageDraw, which parses the payload again,
 * checks its version and passes it to CustomChatUpTIMUIController.onDraw.
 * AwardTextConversationController builds the preview as HTML whose text and colour depend on
 * authState and on the message's age.
 */
package com.zentalio.common.helper.accostedMsg;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zentalio.common.R;
import com.zentalio.common.bean.MyInfoBean;
import com.zentalio.common.support.ConstantsKt;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.demo.beauty.utils.ResourceUtils;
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

public class ChatUpChatController implements TUIChatControllerListener {
    private static final String TAG = "ChatUpChatController";

    /**
     * Marker subclass: bindCommonViewHolder and the conversation controller recognise these
     * messages by its runtime type with instanceof, while createCommonViewHolder works from
     * MSG_TYPE.
     */
    static class AwardTextMessageInfo extends MessageInfo {

        /**
         * Set as the message type in createCommonInfoFromTimMessage and matched as the view type
         * in createCommonViewHolder; the award audio controller in this document uses 100018.
         */
        public static final int MSG_TYPE = 100030;
    }

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage v2Message) {
        // Any non-custom element skips to the final null, meaning this controller does not claim
        // the message.
        if (v2Message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem elem = v2Message.getCustomElem();
            if (elem == null || elem.getData() == null) {
                return null;
            }
            String data = new String(elem.getData());
            // Cheap exact-text filter before Gson runs; JSON with spaces around the colon, such as
            // "businessID" : "red_packet_message", is rejected here even though it would parse.
            if (!data.contains("\"businessID\":\"red_packet_message\"")){

                return null;
            }
            CustomChatUpMessage customMessage = null;
            // Malformed JSON is only logged, leaving customMessage null so the method returns null
            // instead of throwing.
            try {
                customMessage = new Gson().fromJson(new String(elem.getData()), CustomChatUpMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }
            if (customMessage == null) {
                return null;
            }
            // The substring test can also match a field of a nested object, so the parsed
            // top-level businessID is checked as well.
            if (!TextUtils.equals(customMessage.businessID, "red_packet_message")) {
                return null;
            }

            MessageInfo chatUpMsg = new AwardTextMessageInfo();
            chatUpMsg.setMsgType(AwardTextMessageInfo.MSG_TYPE);
            MessageInfoUtil.setMessageInfoCommonAttributes(chatUpMsg, v2Message);

            // The payload's message text is kept as the extra.
            chatUpMsg.setExtra(customMessage.getMessage());

            return chatUpMsg;
        }


        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        IBaseViewHolder holder = null;
        // Any other view type, or a null parent, leaves holder null.
        switch (viewType) {
            case AwardTextMessageInfo.MSG_TYPE:
                if (parent == null) {
                    break;
                }
                // There is no break after this assignment; it falls through to default, which only
                // breaks, so the holder is returned unchanged. Inflation uses the app context with
                // attachToRoot false, so the view is not added to parent here.
                holder = new AwardTextViewHolder(
                        LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content, parent, false));
            default:
                break;
        }
        return holder;
    }

    @Override
    public boolean bindCommonViewHolder(MyInfoBean myInfo, IBaseViewHolder baseHolder, IBaseInfo baseInfo, int position) {
        // Returning false reports that this pair was not bound here.
        if (!(baseHolder instanceof ICustomMessageViewGroup) || !(baseInfo instanceof AwardTextMessageInfo)) {
            return false;
        }

        ICustomMessageViewGroup myHolder = (ICustomMessageViewGroup) baseHolder;
        MessageInfo messageInfo = (MessageInfo) baseInfo;

        // A fresh drawer per bind; it holds no state between calls.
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
            // elem is read before the type check, but it is only used after the check passes.
            V2TIMCustomElem elem = info.getTimMessage().getCustomElem();
            if (info.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            CustomChatUpMessage data = null;
            // The payload is parsed again from the raw bytes rather than reused from the extra.
            // Bad JSON is logged and ends in the null return below.
            try{
                data = new Gson().fromJson(new String(elem.getData()), CustomChatUpMessage.class);
            }catch (Exception e){
                Log.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }

            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }
            // Accepted: version 1, or version 4 with the red packet business id
            if (data.version != 1) {
                // Example: version 1 passes with any businessID; version 4 passes only with
                // red_packet_message; version 2 is logged and nothing is drawn.
                if (data.version != 4 || !data.businessID.equals("red_packet_message")) {
                    Log.w(TAG, "unsupported version: " + data);
                    return;
                }
            }

            // Only MessageBaseHolder instances are drawn, because the item click listener is taken
            // from that class.
            if (parent instanceof MessageBaseHolder) {
                MessageBaseHolder baseHolder = (MessageBaseHolder) parent;
                CustomChatUpTIMUIController.onDraw(myInfo, parent, data, position, baseHolder.getOnItemClickListener(), info);
            }
        }
    }




    /**
     * Supplies the conversation-list preview; it returns null for anything that is not an
     * AwardTextMessageInfo.
     */
    public static class AwardTextConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof AwardTextMessageInfo) {
                AwardTextMessageInfo info = (AwardTextMessageInfo) baseInfo;
                // The parsed payload is needed only in the branch where an older message shows its
                // own text.
                CustomChatUpMessage payload = new Gson()
                        .fromJson(new String(info.getTimMessage().getCustomElem().getData()), CustomChatUpMessage.class);
                String lastDisplayMsg;
                String color = "#999999";
                int authState = ConstantsKt.getMyInfo().component4();
                // authState 1 selects the fixed grey label whatever the message's age or read
                // state.
                if (authState == 1) {
                    lastDisplayMsg = "[已送出搭讪红包]";
                    color = "#ADB1BA";
                } else {
                    long msgTime = info.getMsgTime();
                    // Both values are in seconds. Example: sent at 1000 s and viewed at 1250 s
                    // gives 250 ≤ 300, so the fixed reply label shows, pink while unread. Viewed
                    // at 1400 s gives 400, so the payload's message shows in the default grey.
                    if (Math.abs(System.currentTimeMillis() / 1000 - msgTime) <= 300) {
                        if (!info.isRead()) {
                            color = "#EF1F64";
                        }
                        lastDisplayMsg = "[回复消息可获得积分]";
                    } else {
                        lastDisplayMsg = payload.getMessage();
                    }
                }
                // The drawable resource id is written as a decimal string into the img src, and
                // imageGetter turns it back with Integer.parseInt.
                String imgSize = R.mipmap.icon_3_jfhb + "";
                // htmlEncode makes characters like < and & in the text show literally instead of
                // being read as markup; String.valueOf turns a null message into the text null.
                String displayMsg = TextUtils.htmlEncode(String.valueOf(lastDisplayMsg));

                String html = "<font color = '" + color + "' " + "size = '24' > " + displayMsg + "  " +
                        "</font> <br>" + "<img " + "src=\"" + imgSize + "\" />";
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        int id = Integer.parseInt(source);
                        Drawable drawable = ResourceUtils.getResources().getDrawable(id);
                        // A Drawable has empty bounds until they are set, so without this line the
                        // icon would take no space.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }

                };
                // The overload with an ImageGetter exists only from API 24. Older releases get the
                // coloured text without the img tag, so no icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, null);

                } else {
                    return Html.fromHtml("<font color = '" + color + "' " + "size = '24' > " + displayMsg + " " +
                            "</font> ");
                }


            }
            return null;
        }
    }


    /**
     * Adds nothing to MessageCustomHolder; createCommonViewHolder builds it from the
     * message_adapter_item_content layout.
     */
    static class AwardTextViewHolder extends MessageCustomHolder {
        public AwardTextViewHolder(View itemView) {
            super(itemView);
        }

    }
}
