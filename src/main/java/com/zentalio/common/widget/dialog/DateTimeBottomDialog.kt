/*
 * Shows a full-screen bottom sheet with a DateTimePickerView and, on confirm, hands the chosen
 * date to listener as a TimeDateInfo. onCreate wires the buttons, reads a starting date from
 * tInfo, sets the picker's allowed range from isStartData and isEndData, and follows picker
 * changes. The value that is delivered lives in info. It is written both by the parsing of tInfo
 * and by getDateString, so whichever of these ran last decides what confirm sends.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.TimeDateInfo
import com.zentalio.common.databinding.DialogDatetimeBottomBinding
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.picker.DateTimePickerView
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class DateTimeBottomDialog(
    context: Context,
    var tInfo: String,
    val isStartData: Boolean = false,
    val isEndData: Boolean = false,
    val listener: (info: TimeDateInfo) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {
    /**
     * Null until onCreate inflates the layout.
     */
    private var mBinding: DialogDatetimeBottomBinding? = null
    private var dateString = ""
    /**
     * Holds the date sent on confirm, with a zero-based month like Calendar.MONTH.
     */
    private var info: TimeDateInfo? = null

    /**
     * Text parts of tInfo split on "-", with the month still one-based; each use subtracts one
     * from it.
     */
    private var year: String = ""
    private var month: String = ""
    private var dayOfMonth: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_datetime_bottom,
            null,
            false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(false)

        setCanceledOnTouchOutside(true)

        mBinding?.run {
            tvCancel.onSingleClick {
                dismiss()
            }
            tvSure.onSingleClick {
                // Sends whatever info holds at this moment.
                listener(info!!)
                dismiss()
            }

            val date = Calendar.getInstance()
            // Seeds info with the current date and time, so confirming at once without a "-" in
            // tInfo returns now.
            dateString = getDateString(date)

            // For "yyyy-MM-dd" input, month text "05" gives month index 4 and a time of 00:00,
            // replacing the seed from the line above.
            if (tInfo.contains("-")) {
                year = tInfo.split("-")[0]
                month = tInfo.split("-")[1]
                dayOfMonth = tInfo.split("-")[2]
                info=TimeDateInfo(year.toInt(), month.toInt() - 1, dayOfMonth.toInt(),0,0)

            }

            timepicker.run {
                //设置日期时间最小值和最大值
                if( isStartData){
                    // A start-date picker cannot go earlier than the current moment.
                    startDate = Calendar.getInstance()
                }else{
                    startDate = GregorianCalendar(1900, 12, 31, 21, 30)
                }
                // Empty tInfo selects now; otherwise the parsed parts are used, with the month
                // shifted to zero-based.
                setSelectedDate(
                    if (TextUtils.isEmpty(
                            tInfo
                        )
                    ) Calendar.getInstance() else GregorianCalendar(
                        year.toInt(),
                        month.toInt() - 1,
                        dayOfMonth.toInt(),
                        0,
                        0
                    )

                )

                // An end-date picker gets a far-future upper bound; any other picker stops at now.
                if( isEndData){
                    endDate = GregorianCalendar(2049, 12, 31, 21, 30)
                }else{
                    endDate = Calendar.getInstance()
                }

                curved = true
            }

            // Each change refreshes info through getDateString, so confirm reports the picker's
            // latest value.
            timepicker.setOnSelectedDateChangedListener {
                dateString = getDateString(it)
            }
        }
    }

    /**
     * 输出yyyy-MM-dd格式的日期字符串。
     */
    private fun getDateString(date: Calendar): String {
        // Besides building the text, this overwrites info with all five fields, including hour and
        // minute.
        val year = date.get(Calendar.YEAR)
        val month = date.get(Calendar.MONTH) // 必须先加上1
        val dayOfMonth = date.get(Calendar.DAY_OF_MONTH)
        val hour = date.get(Calendar.HOUR_OF_DAY)
        val minute = date.get(Calendar.MINUTE)
        info = TimeDateInfo(year, month, dayOfMonth, hour, minute)

        // Month index 4 and day 7 print as "-05-07" after the year.
        return String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth)
    }
}
