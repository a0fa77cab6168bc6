// Stand-in for TUIKit: init, login/logout over the IM stand-in, and the app-wide IM event listeners
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In this stub, init ignores sdkAppID. It only keeps the application context, copies the given
 * configs and attaches the message and conversation listeners, whereas TUIKit initializes the IM
 * SDK with that app ID. Nothing here calls onForceOffline or onUserSigExpired, which TUIKit
 * forwards to its IMEventListeners when the SDK reports a kicked-off login or an expired
 * signature.
 */
public class TUIKit {
    private static Context appContext;
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();

    private static final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            C2CChatManagerKit.getInstance().onReceiveMessage(msg);
            GroupChatManagerKit.getInstance().onReceiveMessage(msg);
            for (IMEventListener l : listeners) l.onNewMessage(msg);
        }
    };

    private static final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> list) {
            for (IMEventListener l : listeners) l.onRefreshConversation(list);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> list) {
            for (IMEventListener l : listeners) l.onRefreshConversation(list);
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long total) {
            ConversationManagerKit.getInstance().updateTotalUnreadMessageCount(total);
        }
    };

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        if (configs != null && configs != TUIKitConfigs.getConfigs()) {
            TUIKitConfigs.getConfigs().setGeneralConfig(configs.getGeneralConfig());
            TUIKitConfigs.getConfigs().setCustomFaceConfig(configs.getCustomFaceConfig());
        }
        attach();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void login(String userID, String userSig, IUIKitCallBack callBack) {
        V2TIMManager.getInstance().login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                attach();
                loadSelfProfile(userID);
                ConversationManagerKit.getInstance().refreshUnreadTotal();
                for (IMEventListener l : listeners) l.onConnected();
                if (callBack != null) callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError("TUIKit", code, desc);
            }
        });
    }

    public static void logout(IUIKitCallBack callBack) {
        C2CChatManagerKit.getInstance().destroyChat();
        GroupChatManagerKit.getInstance().destroyChat();
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().updateUnreadTotal(0);
                if (callBack != null) callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError("TUIKit", code, desc);
            }
        });
    }

    private static void attach() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    private static void loadSelfProfile(String userID) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userID), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                GeneralConfig config = TUIKitConfigs.getConfigs().getGeneralConfig();
                if (!infos.isEmpty() && config != null) {
                    config.setUserNickname(infos.get(0).getNickName());
                    config.setUserFaceUrl(infos.get(0).getFaceUrl());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
