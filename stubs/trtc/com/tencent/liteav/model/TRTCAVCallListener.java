// Stand-in for LiteAV TUICalling's TRTCAVCallListener (call events of TRTCAVCallImpl).
package com.tencent.liteav.model;

import com.tencent.qcloud.tuikit.TUICommonDefine;

import java.util.List;
import java.util.Map;

public interface TRTCAVCallListener {
    void onError(int code, String msg);

    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    void onCallingCancel();

    void onCallingTimeout();

    void onCallEnd();

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    void onExitRoom();

    void onInviteeAccepted(String inviteID, String invitee, String data);

    void onUserNetworkQualityChanged(List<TUICommonDefine.NetworkQualityInfo> networkQualityList);

    void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message);
}
