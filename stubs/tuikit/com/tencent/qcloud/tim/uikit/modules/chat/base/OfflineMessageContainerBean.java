// Stand-in for TUIKit OfflineMessageContainerBean: the JSON wrapper of an offline push payload
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageContainerBean {
    private OfflineMessageBean entity;

    public OfflineMessageBean getEntity() {
        return entity;
    }

    public void setEntity(OfflineMessageBean entity) {
        this.entity = entity;
    }
}
