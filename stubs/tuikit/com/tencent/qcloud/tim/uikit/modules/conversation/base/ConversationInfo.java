// Stand-in for TUIKit ConversationInfo: one row of the conversation list (this app adds the peer's online state)
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.chat.base.DraftInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConversationInfo implements Serializable, Comparable<ConversationInfo> {
    private String conversationId;
    private String id;
    private String title;
    private String groupType;
    private List<Object> iconUrlList = new ArrayList<>();
    private int unRead;
    private boolean top;
    private boolean group;
    private boolean showDisturbIcon;
    private long orderKey;
    private long lastMessageTime;
    private transient MessageInfo lastMessage;
    private DraftInfo draft;
    private final String atInfoText = "";
    private String onLineState = "";

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isShowDisturbIcon() {
        return showDisturbIcon;
    }

    public void setShowDisturbIcon(boolean showDisturbIcon) {
        this.showDisturbIcon = showDisturbIcon;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(long orderKey) {
        this.orderKey = orderKey;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public String getAtInfoText() {
        return atInfoText;
    }

    public String getOnLineState() {
        return onLineState;
    }

    public void setOnLineState(String onLineState) {
        this.onLineState = onLineState;
    }

    @Override
    public int compareTo(ConversationInfo other) {
        if (top != other.top) return top ? -1 : 1;
        if (orderKey != other.orderKey) return orderKey > other.orderKey ? -1 : 1;
        return Long.compare(other.lastMessageTime, lastMessageTime);
    }

    @Override
    public String toString() {
        return "ConversationInfo{" + conversationId + ", title=" + title + ", unRead=" + unRead + ", top=" + top + "}";
    }
}
