// Stand-in for TUIKit ChatLayout as this app customised it: title bar, banner, notice, video intro, message list, shortcuts and input bar, built in code
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AddFriendNoticeLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zentalio.common.callback.LoaddingNoDataListener;

public class ChatLayout extends LinearLayout {
    public static class TitleLayout extends LinearLayout {
        private final ImageView layoutIcon;
        private final TextView layVideoShow;

        public TitleLayout(Context context) {
            super(context);
            setGravity(Gravity.CENTER_VERTICAL);
            layoutIcon = new ImageView(context);
            layVideoShow = new TextView(context);
            layVideoShow.setText("视频");
            addView(layoutIcon);
            addView(layVideoShow);
        }

        public ImageView getLayoutIcon() {
            return layoutIcon;
        }

        public TextView getLayVideoShow() {
            return layVideoShow;
        }
    }

    private final TitleLayout titleLayout;
    private final Banner banner;
    private final CircleIndicator indicator;
    private final AddFriendNoticeLayout addFriendNoticeLayout;
    private final FrameLayout layVideoShow;
    private final TXCloudVideoView tXCloudVideoView;
    private final ImageView ivChatVideo;
    private final MessageLayout messageLayout;
    private final LinearLayout llNext;
    private final TextView unreadText;
    private final RecyclerView recyclerViewMoreChat;
    private final LinearLayout llCenter;
    private final FrameLayout clGiftVideoView;
    private final InputLayout inputLayout;
    private MessageListAdapter adapter;
    private ChatInfo chatInfo;
    private ChatManagerKit chatManager;
    private InputLayout.OnMoreClickListener moreClickListener;
    private LoaddingNoDataListener noDataListener;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleLayout = new TitleLayout(context);
        banner = new Banner(context);
        banner.setVisibility(GONE);
        indicator = new CircleIndicator(context);
        addFriendNoticeLayout = new AddFriendNoticeLayout(context);
        addFriendNoticeLayout.setVisibility(GONE);
        layVideoShow = new FrameLayout(context);
        layVideoShow.setVisibility(GONE);
        tXCloudVideoView = new TXCloudVideoView(context);
        ivChatVideo = new ImageView(context);
        layVideoShow.addView(tXCloudVideoView);
        layVideoShow.addView(ivChatVideo);
        messageLayout = new MessageLayout(context);
        llNext = new LinearLayout(context);
        llNext.setVisibility(GONE);
        unreadText = new TextView(context);
        llNext.addView(unreadText);
        recyclerViewMoreChat = new RecyclerView(context);
        recyclerViewMoreChat.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        llCenter = new LinearLayout(context);
        llCenter.setGravity(Gravity.CENTER);
        llCenter.setVisibility(GONE);
        TextView help = new TextView(context);
        help.setText("帮助中心");
        help.setOnClickListener(v -> {
            if (moreClickListener != null) moreClickListener.onMoreClick(6);
        });
        llCenter.addView(help);
        clGiftVideoView = new FrameLayout(context);
        clGiftVideoView.setVisibility(GONE);
        inputLayout = new InputLayout(context);
        addView(titleLayout);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (8 * getResources().getDisplayMetrics().density)));
        addView(addFriendNoticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(layVideoShow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(llNext);
        addView(recyclerViewMoreChat, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(llCenter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(clGiftVideoView);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        if (adapter != null) return;
        adapter = new MessageListAdapter();
        messageLayout.setAdapter(adapter);
        messageLayout.setHandler(new MessageLayout.Handler() {
            @Override
            public void sendMessage(MessageInfo msg, boolean retry) {
                ChatLayout.this.sendMessage(msg, retry, null);
            }

            @Override
            public void loadMore() {
                if (chatManager != null && !adapter.getDataSource().isEmpty()) loadMessages(adapter.getDataSource().get(0));
            }

            @Override
            public void delete(MessageInfo msg) {
                if (chatManager != null && chatManager.getProvider() != null) chatManager.getProvider().deleteMessageInfo(msg);
            }
        });
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false, null));
    }

    public void setChatInfo(ChatInfo info) {
        initDefault();
        chatInfo = info;
        chatManager = info.getType() == V2TIMConversation.V2TIM_GROUP ? GroupChatManagerKit.getInstance() : C2CChatManagerKit.getInstance();
        chatManager.setCurrentChatInfo(info);
        inputLayout.setChatInfo(info);
        adapter.setDataSource(chatManager.getProvider());
        loadMessages(null);
    }

    private void loadMessages(MessageInfo last) {
        adapter.showLoading(true);
        chatManager.loadChatMessages(last, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                adapter.showLoading(false);
                if (last == null) messageLayout.scrollToEnd();
                if (noDataListener != null && Integer.valueOf(0).equals(data)) noDataListener.onNoData(last == null ? "没有消息" : "没有更多消息");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                adapter.showLoading(false);
            }
        });
    }

    public void setLoadNOdata(LoaddingNoDataListener listener) {
        noDataListener = listener;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    public void sendMessage(MessageInfo msg, boolean retry, IUIKitCallBack callBack) {
        if (chatManager == null) {
            if (callBack != null) callBack.onError("ChatLayout", 6017, "no chat");
            return;
        }
        chatManager.sendMessage(msg, retry, callBack);
        messageLayout.scrollToEnd();
    }

    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
        if (chatManager != null) chatManager.destroyChat();
        if (adapter != null) adapter.setDataSource(null);
    }

    public void setMoreClickListener(InputLayout.OnMoreClickListener listener) {
        moreClickListener = listener;
        inputLayout.setMoreClickListener(listener);
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }

    public Banner getBanner() {
        return banner;
    }

    public CircleIndicator getIndicator() {
        return indicator;
    }

    public AddFriendNoticeLayout getAddFriendNoticeLayout() {
        return addFriendNoticeLayout;
    }

    public FrameLayout getLayVideoShow() {
        return layVideoShow;
    }

    public TXCloudVideoView gettXCloudVideoView() {
        return tXCloudVideoView;
    }

    public ImageView getIvChatVideo() {
        return ivChatVideo;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public LinearLayout getLlNext() {
        return llNext;
    }

    public TextView getUnreadText() {
        return unreadText;
    }

    public RecyclerView getRecyclerViewMoreChat() {
        return recyclerViewMoreChat;
    }

    public LinearLayout getLlCenter() {
        return llCenter;
    }

    public FrameLayout getClGiftVideoView() {
        return clGiftVideoView;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
