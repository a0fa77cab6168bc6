package com.cydaLix;

/**
 * 发送请求
 */
public class AuthRequest {
    /**
     * Field names are kept as they stand because they may be serialized by name.
     */
    String UserId;
    int ClientType;
    String version;

    /**
     * 构造函数
     * @param clientType 客户端标识
     * @param userId     消息连接参数
     * @param version    版本号
     */
    public AuthRequest(int clientType, String userId, String version) {
        this.UserId = userId;
        this.ClientType = clientType;
        this.version = version;
    }
}
