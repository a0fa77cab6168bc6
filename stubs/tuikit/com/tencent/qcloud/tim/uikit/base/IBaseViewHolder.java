// Stand-in for TUIKit IBaseViewHolder: a message row holder made by a chat controller
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseViewHolder {
}
