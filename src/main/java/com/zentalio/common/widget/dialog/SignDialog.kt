/*
 * Shows a non-cancelable seven-day sign-in dialog: the first four entries of signInList fill the
 * top RecyclerView and the next three fill the bottom one, each through its own SignAdapter. All
 * setup runs from init, so the views are built as soon as the dialog is constructed. initViews
 * finds the entry whose signInTime contains today's date and sets that item's status to 4 in
 * whichever list holds its day. About 300 ms later it sets the same item to 1 and notifies the
 * adapter with a "status" payload. Only the close button ends the dialog, calling cancelListener
 * before dismiss.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.bean.SigInBean
import com.zentalio.common.databinding.DialogSignBinding
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.SignAdapter
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 组装签到 Dialog
 */
class SignDialog(
    context: Context,
    private val signInList: List<SigInBean>,
   val cancelListener:()->Unit
) :
    Dialog(context, R.style.StDialog) {

    private var mBinding: DialogSignBinding? = null

    init {
        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_sign,
            null, false
        )
        setContentView(mBinding!!.root)

        // The window spans the full width and takes its height from the content. With cancelable
        // and touch-outside both off, back or outside taps cannot close it without going through
        // cancelListener.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // signInList must hold at least seven entries, or subList(4, 7) throws. Both sublists are
        // views over the same bean objects, so the status changes below reach the items the
        // adapters show.
        mBinding?.apply {

            //顶部签到列表
            val topAdapter = SignAdapter(null)

            //底部签到列表
            val bottomAdapter = SignAdapter(null)

            //需要显示的 顶部列表
            val displayTopSignIns = signInList.subList(0, 4)
            //需要显示的 底部列表
            val displayBottomSignIns = signInList.subList(4, 7)

            //任意状态下默认选中-当前日期的签到状态
            val currentSignInDay2Index = let {

                //获取当前时间
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // Today's date in yyyy-MM-dd form, using the default time zone. It is matched as a
                // substring, so signInTime may hold more than the date.
                var currentDateStr = sdf.format(Date())
                // Day 1 is the fallback when no entry matches today, which sends the selection to
                // the top list.
                var currentSignInDay = 1;

                //获取已签到列表，选出当前日期
                signInList.forEach {
                    val signInTime = it.signInTime
                    if (!signInTime.isNullOrEmpty() && signInTime.contains(currentDateStr)) {
                        currentSignInDay = it.singInDay
                        // return@forEach only ends this lambda call, so the scan goes on and the
                        // last matching entry sets the day.
                        return@forEach
                    }
                }

                //所处的顶部还是底部列表开始遍历
                var topSelectedIndex = -1
                var bottomSelectedIndex = -1
                // Days up to 4 are searched in the top list and any other day in the bottom one; a
                // day not found there leaves both indices at -1. Example: day 6 found at bottom
                // position 1 yields [-1, 1].
                if (currentSignInDay <= 4) {
                    //顶部列表
                    displayTopSignIns.forEachIndexed { topIndex, signed ->
                        if (currentSignInDay == signed.singInDay) {
                            topSelectedIndex = topIndex
                            //设置已签到的状态
                            signed.status = 4
                            return@forEachIndexed
                        }
                    }
                } else {
                    //底部列表
                    displayBottomSignIns.forEachIndexed { bottomIndex, signed ->
                        if (currentSignInDay == signed.singInDay) {
                            bottomSelectedIndex = bottomIndex
                            //设置已签到的状态
                            signed.status = 4
                            return@forEachIndexed
                        }
                    }
                }

                //选中类型(只显示的top 0-3，bottom 0-2)
                arrayOf(topSelectedIndex, bottomSelectedIndex)

            }

            //顶部签到列表
            recyclerViewTop.adapter = topAdapter
            topAdapter.setList(displayTopSignIns)
            // After 300 ms on the main thread, the selected item's status changes from 4 to 1. The
            // "status" payload passed to notifyItemChanged lets a payload-aware bind update only
            // that part of the row.
            GlobalScope.launch(Dispatchers.Main){
                delay(300)
                //top列表当前日期的状态
                val topIndexSelected = currentSignInDay2Index[0]
                // -1 means today's day belongs to the other list, so this list keeps the statuses
                // it was given.
                if (topIndexSelected >= 0) {
                    topAdapter.getItem(topIndexSelected).status = 1
                    topAdapter.notifyItemChanged(topIndexSelected,"status")
                }
            }


            //底部签到列表
            recyclerViewBottom.adapter = bottomAdapter
            bottomAdapter.setList(displayBottomSignIns)
            // The same delayed change runs for the bottom list, reading index 1 of the pair.
            GlobalScope.launch(Dispatchers.Main){
                delay(300)
                //bottom列表当前日期的状态
                val bottomIndexSelected = currentSignInDay2Index[1]
                if (bottomIndexSelected >= 0) {
                    bottomAdapter.apply {
                        getItem(bottomIndexSelected).status = 1
                        notifyItemChanged(bottomIndexSelected,"status")
                    }
                }
            }


            //关闭
            ivClose.onSingleClick(listener = {
                cancelListener()
                this@SignDialog.dismiss()
            })
        }


    }
}
