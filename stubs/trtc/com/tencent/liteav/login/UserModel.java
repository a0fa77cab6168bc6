// Stand-in for LiteAV TUICalling's UserModel (a call party's id, name and avatar).
package com.tencent.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;
    public String phone;
    public String sex;
}
