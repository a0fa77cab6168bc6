/*
 * One page of invite records together with its paging information.
 */
package com.zentalio.mine.bean

import com.zentalio.common.params.PageInfoParams

data class MyInvitePagesBean(
    var page: PageInfoParams, //分页信息
    var list: List<MyInviteBean>, //数据
)
