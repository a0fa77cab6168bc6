// Stand-in for TUIKit IBaseInfo: what a chat controller builds from a message
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseInfo {
}
