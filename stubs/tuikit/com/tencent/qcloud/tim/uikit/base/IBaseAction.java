// Stand-in for TUIKit IBaseAction: a "more" panel action offered by a chat controller
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseAction {
}
