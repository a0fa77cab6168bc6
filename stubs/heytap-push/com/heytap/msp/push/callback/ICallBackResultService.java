// Stand-in for the OPPO/Heytap push SDK ICallBackResultService (only onRegister is delivered here).
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    default void onUnRegister(int responseCode) {}

    default void onSetPushTime(int responseCode, String pushTime) {}

    default void onGetPushStatus(int responseCode, int status) {}

    default void onGetNotificationStatus(int responseCode, int status) {}

    default void onError(int errorCode, String message) {}
}
