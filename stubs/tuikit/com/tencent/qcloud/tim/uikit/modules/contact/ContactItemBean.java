// Stand-in for TUIKit ContactItemBean: one friend or blacklisted user
package com.tencent.qcloud.tim.uikit.modules.contact;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.Serializable;

public class ContactItemBean implements Serializable {
    private String id = "";
    private String remark = "";
    private String nickname = "";
    private String avatarurl = "";
    private boolean blackList;
    private boolean friend;
    private boolean group;

    public ContactItemBean covertTIMFriend(V2TIMFriendInfo friend) {
        if (friend == null) return this;
        id = friend.getUserID();
        remark = friend.getFriendRemark() == null ? "" : friend.getFriendRemark();
        V2TIMUserFullInfo profile = friend.getUserProfile();
        if (profile != null) {
            nickname = profile.getNickName() == null ? "" : profile.getNickName();
            avatarurl = profile.getFaceUrl() == null ? "" : profile.getFaceUrl();
        }
        return this;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl == null ? "" : avatarurl;
    }

    public boolean isBlackList() {
        return blackList;
    }

    public void setBlackList(boolean blackList) {
        this.blackList = blackList;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isGroup() {
        return group;
    }
}
