/*
 * Pairs a mutable list of user operation records with its page information.
 */
package com.zentalio.message.bean

import com.zentalio.common.params.PageInfoParams

data class UserOperateListBean(val list: MutableList<UserOperateBean>, val page: PageInfoParams)
