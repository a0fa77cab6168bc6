// Stand-in for TUICore ErrorMessageConverter: readable text for IM error codes
package com.tencent.qcloud.tuicore.util;

/**
 * Maps only six error codes to text and returns msg for every other code. The TUICore converter
 * covers far more codes.
 */
public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        switch (code) {
            case 6014:
                return "未登录";
            case 6017:
                return "参数无效";
            case 20007:
                return "已被对方拉黑，消息发送失败";
            case 30515:
                return "已被对方拉黑，无法添加好友";
            case 30516:
                return "对方已禁止加好友";
            case 31704:
                return "对方不是好友";
            default:
                return msg;
        }
    }
}
