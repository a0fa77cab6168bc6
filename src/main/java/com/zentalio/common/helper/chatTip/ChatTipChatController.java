/*
 * Recognises IM custom messages whose JSON payload has businessID "chat_tip", wraps them as
 * ChatTipMessageInfo and draws them in the chat list. createCommonInfoFromTimMessage filters and
 * parses the payload with Gson into CustomChatTipMessage. It also picks a plain preview label from
 * the payload's type string: "6" gets the reply-for-points label, and every other type gets the
 * system-notice label. createCommonViewHolder and bindCommonViewHolder match on
 * ChatTipMessageInfo.MSG_TYPE and pass drawing through CustomMessageDraw to
 * CustomChatTipTIMUIController.onDraw. Exceptions from drawing are reported through CrashReport
 * and not rethrown. ChatTipConversationController builds the conversation-list preview again from
 * the payload, as coloured HTML with an inline icon for type "6".
 */
package com.zentalio.common.helper.chatTip;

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
import com.tencent.bugly.crashreport.CrashReport;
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

/**
 * UIKit 自定义消息（聊天提示），自定义消息的展示和更新外观
 *
 * 消息界面的展示主要包括如下几个方面：
 *
 * 1.自定义消息实体
 * 2.自定义消息View
 * 3.自定义消息更新界面数据
 */
public class ChatTipChatController implements TUIChatControllerListener {
    private static final String TAG = ChatTipChatController.class.getSimpleName();

    /**
     * 自定义消息实体
     * 此处说明一下，如无法判断谁是自定义消息实体类，则需要将返回值设置为null
     */
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage v2TIMMessage) {
        // Early returns keep each filter flat: wrong element type, missing element or data,
        // missing businessID text, unparsable JSON or mismatched businessID all give null.
        if (v2TIMMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return null;
        }

        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        if (customElem == null || customElem.getData() == null) {
            return null;
        }
        // Substring pre-filter on the raw bytes, decoded with the default charset. Only the
        // compact form with no spaces around the colon passes.
        if (!(new String(customElem.getData()).contains("\"businessID\":\"chat_tip\""))) {
            return null;
        }
        CustomChatTipMessage data = null;
        try {
            data = new Gson().fromJson(new String(customElem.getData()), CustomChatTipMessage.class);
        } catch (Exception e) {
            Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
        }
        // Checks the parsed field because the substring could also appear inside another field's
        // value.
        if (data == null || !TextUtils.equals(data.businessID, "chat_tip")) {
            return null;
        }
        // createCommonViewHolder compares its viewType against this type, so both sides must use
        // ChatTipMessageInfo.MSG_TYPE.
        MessageInfo messageInfo = new ChatTipMessageInfo();
        messageInfo.setMsgType(ChatTipMessageInfo.MSG_TYPE);
        //设置消息通用属性
        MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, v2TIMMessage);
        //可设置会话列表页面最新消息前的文字，与getConversationDisplayString()互斥
        if(TUIKit.getAppContext() == null){
          return messageInfo;
        }
        // The type is compared as a string. "6" selects the reply-for-points label, while "7" and
        // any other value both end with "[系统通知]".
        if(data.getType().equals("6")) {
            //回复消息可获得积分
            String color = "#EF1F64";
            // An unread message gets the highlight colour, and a read one gets grey.
            if(v2TIMMessage.isRead()){
                color = "#999999";
            }
            // The drawable resource id is written into the img src as a decimal number, so the
            // ImageGetter can recover it with Integer.parseInt.
            String html = "<font color = '" + color + "' size = '24' > [回复消息可获得积分]  </font> <br><img src=\"" + R.mipmap.icon_3_jfhb + "\" />";
            Html.ImageGetter imageGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = null;
                    // The source here is the src attribute built above. Any non-numeric src would
                    // throw NumberFormatException.
                    int id = Integer.parseInt(source);
                    drawable = ResourceUtils.getResources().getDrawable(id);
                    // Bounds are set to the intrinsic size, because Html needs bounds on the
                    // drawable to lay out the image.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            };
            // The overload with flags and an ImageGetter exists only from API 24 (N). Older
            // devices use the plain-text form with no icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                        | Html.FROM_HTML_MODE_COMPACT, imageGetter, null);
            } else {
                Html.fromHtml("<font color = '" + color + "' size = '24' > [回复消息可获得积分] </font> ");
            }
            // The extra holds only the plain bracketed label, not the coloured HTML.
            messageInfo.setExtra("[回复消息可获得积分]");
        }else if(data.getType().equals("7")) {
            messageInfo.setExtra("[系统通知]");
        }else{
            messageInfo.setExtra("[系统通知]");
        }

        return messageInfo;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        //消息界面回调
        if (viewType != ChatTipMessageInfo.MSG_TYPE) {
            return null;
        }
        if (parent == null) {
            return null;
        }
        // The view is inflated with parent's layout params and is not attached to parent
        // (attachToRoot false).
        View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content, parent, false);
        return new ChatTipViewHolder(view);
    }

    /**
     * 自定义消息回调
     */
    @Override
    public boolean bindCommonViewHolder(MyInfoBean myInfoBean, IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position) {
        // Returns false unless the holder is a custom view group and the info came from
        // createCommonInfoFromTimMessage.
        if (baseViewHolder instanceof ICustomMessageViewGroup && baseInfo instanceof ChatTipMessageInfo) {
            ICustomMessageViewGroup customMessageViewGroup = (ICustomMessageViewGroup) baseViewHolder;
            MessageInfo messageInfo = (MessageInfo) baseInfo;
            //在此处填充messageInfoDraw回调
            CustomMessageDraw draw = new CustomMessageDraw();
            // A draw failure is reported and printed, and the method still returns true, so the
            // holder still counts as bound.
            try {
                draw.onDraw(myInfoBean, customMessageViewGroup, messageInfo, position);
            }catch (Exception e){
                CrashReport.postCatchedException(e);
                e.printStackTrace();
            }
         return true;
        }
        return false;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    /**
     * 自定义消息View构造器，MessageCustomHolder类型
     */
    static class ChatTipViewHolder extends MessageCustomHolder {

        public ChatTipViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 实体类
     */
    static class ChatTipMessageInfo extends MessageInfo {

        /**
         * This value must differ from the call-time controller's 100031, because holder creation
         * dispatches on the view type.
         */
        public static final int MSG_TYPE = 100024;

    }


    /**
     * 自行处理自定义消息的实现类
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {


        @Override
        public void onDraw(MyInfoBean myInfoBean, ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            CustomChatTipMessage data = null;
            try {
                data = new Gson().fromJson(new String(customElem.getData()), CustomChatTipMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(customElem.getData()));
                return;
            } else if (!(data.version == 1 || (data.version == 4 && data.businessID.equals("chat_tip")))) {
                Log.w(TAG, "unsupported version: " + data);
                return;
            }
            // Only a MessageBaseHolder provides the item click listener passed to the drawer.
            if (parent instanceof MessageBaseHolder) {
                try {
                    // Unlike the call-time drawer, this one passes no MyInfoBean through to
                    // CustomChatTipTIMUIController.onDraw.
                    CustomChatTipTIMUIController.onDraw(parent, (CustomChatTipMessage) data, position, ((MessageBaseHolder) parent).getOnItemClickListener(), messageInfo);
                }catch (Exception e){
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 会话列表自定义文案设置
     */
    public static class ChatTipConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo info) {
            if (info instanceof ChatTipMessageInfo) {
                V2TIMMessage v2TIMMessage = ((ChatTipMessageInfo) info).getTimMessage();
                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                // The preview parses the payload again here, with no try/catch around Gson.
                CustomChatTipMessage data = new Gson().fromJson(new String(customElem.getData()), CustomChatTipMessage.class);
                // Uses the same type dispatch as createCommonInfoFromTimMessage. Type "6" returns
                // a Spanned value, and every other type returns the plain system-notice string.
                if(data.getType().equals("6")) {
                    //回复消息可获得积分
                    String color = "#EF1F64";
                    // The preview colour follows the message's read state: grey once read,
                    // highlight colour while unread.
                    if(v2TIMMessage.isRead()){
                        color = "#999999";
                    }
                    String html = "<font color = '" + color + "' size = '24' > [回复消息可获得积分]  </font> <br><img src=\"" + R.mipmap.icon_3_jfhb + "\" />";
                    Html.ImageGetter imageGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            Drawable drawable = null;
                            int id = Integer.parseInt(source);
                            drawable = ResourceUtils.getResources().getDrawable(id);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    };
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From API 24 the preview is a Spanned with the icon loaded through the
                        // ImageGetter. Older devices get the coloured label only.
                        return Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                | Html.FROM_HTML_MODE_COMPACT, imageGetter, null);
                    } else {
                        return Html.fromHtml("<font color = '" + color + "' size = '24' > [回复消息可获得积分] </font> ");
                    }
                }else if(data.getType().equals("7")) {
                    // Type "7" returns the same text as the default branch below.
                    return "[系统通知]";
                }else{
                    return "[系统通知]";
                }
            }
            return null;
        }
    }
}
