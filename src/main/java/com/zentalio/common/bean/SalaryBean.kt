package com.zentalio.common.bean

/**
 * description：薪资实体类
 * @param SalaryEnd 薪资结束
 * @param SalaryStart 薪资开始
 */
data class SalaryBean (
        val SalaryEnd: Int,
        val SalaryStart: Int)
