// Stand-in for LiteAV TUICalling's CallModel (call description carried as JSON in notifications).
package com.tencent.liteav.model;

import java.util.List;

public class CallModel {
    public int version;
    public int action;
    public int callType;
    public int roomId;
    public int timeout;
    public List<String> invitedList;
}
