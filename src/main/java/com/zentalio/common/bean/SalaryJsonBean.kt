package com.zentalio.common.bean

/**
 * description：薪资json实体类
 */
data class SalaryJsonBean (
        val salary: MutableList<SalaryBean> = ArrayList()
)
