package com.zentalio.mine.bean

/**
 * One menu entry; clickType selects the action taken on tap, with codes listed on that field.
 */
data class MineChildMenuChildBean(
    var icon: Int, //图标
    var name: String, //名称
    var content: String = "", //内容
    var clickType: Int, //点击类型：1一卡通2交易密码3登录密码4忘记密码5登录安全设置6社区公告系统公告
    // 活动公告 7申请推广员 8推广员申请进度 9推广中心 10出口地址 11發表意見
)
