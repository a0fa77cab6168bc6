// Stand-in for LiteAV TUICalling's ProfileManager: user profiles read from the IM SDK.
package com.tencent.liteav.login;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in IM user; name and avatar are filled in when the profile arrives. */
    public UserModel getUserModel() {
        final UserModel self = new UserModel();
        self.userId = V2TIMManager.getInstance().getLoginUser();
        if (!TextUtils.isEmpty(self.userId)) {
            getUserInfoByUserId(self.userId, new GetUserInfoCallback() {
                @Override
                public void onSuccess(UserModel model) {
                    self.userName = model.userName;
                    self.userAvatar = model.userAvatar;
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
        return self;
    }

    public void getUserInfoByUserId(final String userId, final GetUserInfoCallback callback) {
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        V2TIMManager.getInstance().getUsersInfo(ids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                if (infos == null || infos.isEmpty()) {
                    callback.onFailed(-1, "no such user: " + userId);
                    return;
                }
                V2TIMUserFullInfo info = infos.get(0);
                UserModel model = new UserModel();
                model.userId = info.getUserID();
                model.userName = TextUtils.isEmpty(info.getNickName()) ? info.getUserID() : info.getNickName();
                model.userAvatar = info.getFaceUrl();
                callback.onSuccess(model);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onFailed(code, desc);
            }
        });
    }
}
