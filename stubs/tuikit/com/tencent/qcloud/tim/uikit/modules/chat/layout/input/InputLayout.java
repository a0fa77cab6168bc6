// Stand-in for TUIKit InputLayout: text box, send and more buttons, the call buttons and the gift animation view
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    public interface SendMessageListener {
        void onSendText(String content);

        void onSendAudio(String audioRecordPath, int duration);

        void onSendCustomEmoji(int groupIndex, Emoji emoji);

        void onVoiceFailByPermission();
    }

    public interface OnMoreClickListener {
        void onMoreClick(int type);
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public static class BottomLayout extends LinearLayout {
        public BottomLayout(Context context) {
            super(context);
        }

        public void isShowVideoTip(Runnable onConfirm, Runnable onCancel) {
            if (onConfirm != null) onConfirm.run();
        }
    }

    private final EditText inputText;
    private final Button sendTextButton;
    private final ImageView moreInputButton;
    private final MicroLayout microLayout;
    private final BottomLayout bottomLayout;
    private final SVGAImageView svgaC2CGift;
    private final MutableLiveData<Object> giftViewListLiveData = new MutableLiveData<>();
    private SendMessageListener sendMessageListener;
    private OnMoreClickListener moreClickListener;
    private MicroLayout.MVDListener mvdListener;
    private MessageHandler messageHandler;
    private ChatInfo chatInfo;
    private int mySex;
    private int otherSex;
    private int isFocus;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        inputText = new EditText(context);
        sendTextButton = new Button(context);
        sendTextButton.setText("发送");
        moreInputButton = new ImageView(context);
        moreInputButton.setImageResource(android.R.drawable.ic_input_add);
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sendTextButton);
        bar.addView(moreInputButton);
        microLayout = new MicroLayout(context);
        microLayout.setVisibility(GONE);
        microLayout.setMVDListener(new MicroLayout.MVDListener() {
            @Override
            public void startVoiceCall() {
                if (mvdListener != null) mvdListener.startVoiceCall();
                else if (moreClickListener != null) moreClickListener.onMoreClick(1);
            }

            @Override
            public void startVideoCall() {
                if (mvdListener != null) mvdListener.startVideoCall();
                else if (moreClickListener != null) moreClickListener.onMoreClick(2);
            }
        });
        bottomLayout = new BottomLayout(context);
        bottomLayout.addView(microLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        svgaC2CGift = new SVGAImageView(context);
        svgaC2CGift.setVisibility(GONE);
        addView(svgaC2CGift, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        sendTextButton.setOnClickListener(v -> sendText());
        moreInputButton.setOnClickListener(v -> microLayout.setVisibility(microLayout.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    private void sendText() {
        String text = inputText.getText().toString();
        if (text.trim().isEmpty()) return;
        inputText.setText("");
        if (sendMessageListener != null) sendMessageListener.onSendText(text);
        else if (messageHandler != null) messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (info != null && info.getDraft() != null && info.getDraft().getDraftText() != null) {
            inputText.setText(info.getDraft().getDraftText());
        }
    }

    public void setDraft() {
        if (chatInfo == null || chatInfo.getId() == null) return;
        String prefix = chatInfo.getType() == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_";
        V2TIMManager.getConversationManager().setConversationDraft(prefix + chatInfo.getId(), inputText.getText().toString(), null);
    }

    public EditText getInputText() {
        return inputText;
    }

    public Button getSendTextButton() {
        return sendTextButton;
    }

    public View getMoreInputButton() {
        return moreInputButton;
    }

    public BottomLayout getBottomLayout() {
        return bottomLayout;
    }

    public SVGAImageView getSvgaC2CGift() {
        return svgaC2CGift;
    }

    public MutableLiveData<Object> getGiftViewListLiveData() {
        return giftViewListLiveData;
    }

    public int getMySex() {
        return mySex;
    }

    public void setMySex(int mySex) {
        this.mySex = mySex;
    }

    public int getOtherSex() {
        return otherSex;
    }

    public void setOtherSex(int otherSex) {
        this.otherSex = otherSex;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setMVDListener(MicroLayout.MVDListener listener) {
        mvdListener = listener;
    }

    public void setMoreClickListener(OnMoreClickListener listener) {
        moreClickListener = listener;
    }

    public void setSendMessageListener(SendMessageListener listener) {
        sendMessageListener = listener;
    }
}
