package com.cydaLix;

/**
 * 接收服务器返回的回话
 */
public class AuthResponse {
    /**
     * info   后台返回数据的info
     */
    String info;
    /**
     * Left unset here; filled in only when the server reply is mapped onto this class.
     */
    String token;
    /**
     * 在线用户列表
     */
    int[] onlineClients;
    /**
     * 链接是否成功的标志
     */
    Boolean ok;

}
