/*
 * Shows a bottom sheet date wheel for picking a birth date and reports the confirmed date through
 * the callback as a TimeDateInfo. onCreate first sets the result from the current moment, then
 * from tInfo when tInfo holds a year-month-day string. After that, each wheel change rewrites the
 * result through getDateString, so the confirm button has a value to send.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.TimeDateInfo
import com.zentalio.common.databinding.DialogDatetimeBottomBinding
import com.zentalio.common.utils.singleclick.onSingleClick
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * 出生日期弹窗
 */
class BirthdayBottomDialog(
    mContext: Context,
    var tInfo: String,
    val listener: ((click: TimeDateInfo) -> Unit)
) :
    BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    private var dateString = ""
    private var year = ""
    private var month = ""
    private var dayOfMonth = ""
    /**
     * Value sent on confirm; its month is zero-based as in Calendar.
     */
    private var info: TimeDateInfo? = null
    private var mBinding: DialogDatetimeBottomBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_datetime_bottom,
            null,
            false
        )
        setContentView(mBinding!!.root)

        // 窗口铺满屏幕
        val window = window
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        setCancelable(false) // 外部是否可以取消
        setCanceledOnTouchOutside(true) // 点击外部 是否响应
        if(mBinding!=null){
            mBinding!!.tvCancel.onSingleClick {
                this.dismiss()
            }
            mBinding!!.tvSure.onSingleClick {
                listener(info!!)
                this.dismiss()
            }
            val date = Calendar.getInstance()
            // Also used for its side effect: it fills info with the current date and time, so
            // confirming without moving the wheel still sends a value.
            dateString = getDateString(date)
            // E.g. "1990-05-20" splits into 1990, 05 and 20 and gives TimeDateInfo(1990, 4, 20, 0,
            // 0), because the month is shifted to Calendar's zero-based form.
            if (tInfo.contains("-")){
                year = tInfo.split("-")[0]
                month = tInfo.split("-")[1]
                dayOfMonth = tInfo.split("-")[2]
                info = TimeDateInfo(year.toInt(),month.toInt()-1,dayOfMonth.toInt(),0,0)
            }
            val timepicker = mBinding!!.timepicker
            val startDate =
                GregorianCalendar(1950, 11, 31, 21, 30)
            timepicker.startDate = startDate
            val endDate = Calendar.getInstance()
            endDate.add(Calendar.YEAR, -18) // 最晚只能选到18年前
            timepicker.endDate = endDate
            // An empty tInfo starts the wheel at today; otherwise it starts at the parsed date at
            // midnight.
            timepicker.selectedDate = if (TextUtils.isEmpty(tInfo)) Calendar.getInstance() else GregorianCalendar(year.toInt(), month.toInt()-1, dayOfMonth.toInt(), 0, 0)
            timepicker.isCurved = true
            // The lambda's date shadows the outer one; each change updates info through
            // getDateString.
            timepicker.setOnSelectedDateChangedListener { date -> dateString = getDateString(date) }
        }
    }

    private fun getDateString(date: Calendar): String {
        val year = date[Calendar.YEAR]
        val month = date[Calendar.MONTH]
        val day = date[Calendar.DAY_OF_MONTH]
        val hour = date[Calendar.HOUR_OF_DAY]
        val minute = date[Calendar.MINUTE]
        info = TimeDateInfo(
            year,
            month,
            day,
            hour,
            minute
        )
        // Returns year-month-day with the month shifted back to one-based and zero-padded, e.g.
        // MONTH 0 and day 5 of 2000 give "2000-01-05".
        return String.format(
            Locale.getDefault(),
            "%d-%02d-%02d",
            year,
            month + 1,
            day
        )
    }
}
