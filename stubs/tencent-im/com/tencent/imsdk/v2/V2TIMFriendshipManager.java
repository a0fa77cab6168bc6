// Stand-in for the Tencent IM SDK V2TIMFriendshipManager: friends, remarks and blacklist of the logged-in user in IMServer
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || application == null || IMServer.isEmpty(application.getUserID())) {
            V2TIMManager.error(callback, me == null ? IMServer.ERR_NOT_LOGGED_IN : IMServer.ERR_INVALID_PARAMETERS, "invalid");
            return;
        }
        String other = application.getUserID();
        int code = 0;
        String info = "OK";
        synchronized (IMServer.class) {
            if (IMServer.blacklist(other).contains(me)) {
                code = 30515;
                info = "blacklisted by the other user";
            } else if (IMServer.user(other).getAllowType() == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
                code = 30516;
                info = "the other user refuses friend requests";
            } else {
                IMServer.addFriend(me, other);
                if (application.getFriendRemark() != null) IMServer.friendsOf(me).get(other).setFriendRemark(application.getFriendRemark());
                if (application.getAddType() == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) IMServer.addFriend(other, me);
            }
        }
        V2TIMManager.value(callback, new V2TIMFriendOperationResult(other, code, info));
    }

    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || userIDList == null) {
            V2TIMManager.error(callback, me == null ? IMServer.ERR_NOT_LOGGED_IN : IMServer.ERR_INVALID_PARAMETERS, "invalid");
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (IMServer.class) {
            for (String id : userIDList) {
                boolean was = IMServer.friendsOf(me).remove(id) != null;
                if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) IMServer.friendsOf(id).remove(me);
                results.add(new V2TIMFriendOperationResult(id, was ? 0 : 31704, was ? "OK" : "not a friend"));
            }
        }
        V2TIMManager.value(callback, results);
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || info == null) {
            V2TIMManager.error(callback, me == null ? IMServer.ERR_NOT_LOGGED_IN : IMServer.ERR_INVALID_PARAMETERS, "invalid");
            return;
        }
        synchronized (IMServer.class) {
            V2TIMFriendInfo f = IMServer.friendsOf(me).get(info.getUserID());
            if (f == null) {
                V2TIMManager.error(callback, 31704, "not a friend");
                return;
            }
            f.setFriendRemark(info.getFriendRemark());
        }
        V2TIMManager.success(callback);
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || userIDList == null) {
            V2TIMManager.error(callback, me == null ? IMServer.ERR_NOT_LOGGED_IN : IMServer.ERR_INVALID_PARAMETERS, "invalid");
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (IMServer.class) {
            for (String id : userIDList) {
                IMServer.blacklist(me).add(id);
                IMServer.friendsOf(me).remove(id);
                results.add(new V2TIMFriendOperationResult(id, 0, "OK"));
            }
        }
        V2TIMManager.value(callback, results);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || userIDList == null) {
            V2TIMManager.error(callback, me == null ? IMServer.ERR_NOT_LOGGED_IN : IMServer.ERR_INVALID_PARAMETERS, "invalid");
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (IMServer.class) {
            for (String id : userIDList) {
                boolean was = IMServer.blacklist(me).remove(id);
                results.add(new V2TIMFriendOperationResult(id, was ? 0 : 31704, was ? "OK" : "not in blacklist"));
            }
        }
        V2TIMManager.value(callback, results);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.error(callback, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        synchronized (IMServer.class) {
            for (String id : IMServer.blacklist(me)) {
                V2TIMFriendInfo f = new V2TIMFriendInfo();
                f.setUserID(id);
                f.userProfile = IMServer.user(id).copy();
                list.add(f);
            }
        }
        V2TIMManager.value(callback, list);
    }
}
