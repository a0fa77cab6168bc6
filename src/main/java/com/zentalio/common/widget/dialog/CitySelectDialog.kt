/*
 * A bottom-sheet dialog that lets the user pick a pair of region entries from the lists in
 * Constants and passes them to selectListener on confirm. With type 1, the left picker holds
 * provinces and the right picker is refilled with that province's cities. With type 2, the left
 * picker holds the areas under cityId, and the caller fills the right picker through setSecondList
 * after changeSecondDataListener reports a left choice. Any other type shows provinces only.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.bean.PickerInfo
import com.zentalio.common.databinding.DialogCitySelectBottomBinding
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.singleclick.onSingleClick

class CitySelectDialog(
    val mContext: Context,
    val type: Int = 1, // 1: 就一二级  2：三级联动中的二级   3：就是只有省
    val cityId: String = "",
    val selectListener: (selectLeft: PickerInfo, selectRight: PickerInfo) -> Unit,
    val changeSecondDataListener: (left: PickerInfo) -> Unit,
) : Dialog(mContext, R.style.BottomSheetDialog) {
    /**
     * Stays null until onCreate inflates the layout, so setSecondList does nothing if it is called
     * before the dialog is shown.
     */
    private var mBinding: DialogCitySelectBottomBinding? = null
    /**
     * Both picks stay unset until some list supplies a first item; the confirm handler detects
     * this with isInitialized.
     */
    private lateinit var selectLeft: PickerInfo
    private lateinit var selectRight: PickerInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_city_select_bottom, null, false)
        setContentView(mBinding!!.root)


        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mBinding?.run {
            tvCancel.onSingleClick {
                dismiss()
            }
            tvSure.onSingleClick {
                // A missing left pick means the left list was empty, for example type 2 when no
                // area has cityId as parent; the dialog shows a prompt and stays open.
                if (!this@CitySelectDialog::selectLeft.isInitialized) {
                    when (type) {
                        1 -> {
                            ToastUtil.show("请选择省份")
                        }

                        2 -> {
                            ToastUtil.show("请选择区域")
                        }

                        3 -> {
                            ToastUtil.show("请选择省份")
                        }
                    }
                    return@onSingleClick
                }
                // In type 2 the right pick exists only once setSecondList has received a non-empty
                // list.
                if (type != 3 && !this@CitySelectDialog::selectRight.isInitialized) {
                    if (type == 1) {
                        ToastUtil.show("请选择城市")
                    } else if (type == 2) {
                        ToastUtil.show("请选择乡镇")
                    }
                    return@onSingleClick
                }
                // In province-only mode, both listener arguments are the same province.
                if (type == 3) {
                    selectRight = selectLeft
                }
                selectListener.invoke(selectLeft, selectRight)
                dismiss()
            }

            when (type) {
                1 -> {//两级联动
                    val data = ArrayList<PickerInfo>()
                    // The first province becomes the default left pick, and its cities fill the
                    // right picker at once, so the dialog opens with a complete pair.
                    Constants.provinceList.forEachIndexed { index, cityBean ->
                        if (index == 0) {
                            selectLeft = PickerInfo(cityBean.code, cityBean.name)
                            data.add(selectLeft)
                            val data2 = ArrayList<PickerInfo>()
                            Constants.cityList.forEach {
                                // Cities are matched on the text form of the province code:
                                // province code 11 matches cities whose parentId is "11".
                                if (it.parentId == (cityBean.code).toString()) {
                                    data2.add(PickerInfo(it.code, it.name))
                                }
                            }
                            if (data2.size > 0){
                                pickerRight.visibility = View.VISIBLE
                                selectRight = data2[0]
                                pickerRight.setItems(data2) { selectRight = it }
                                pickerRight.notifyDataSetChanged()
                            }else{
                                pickerRight.visibility = View.GONE
                                // A province with no cities hides the right picker and stores a
                                // placeholder with id 0, so confirming still succeeds and reports
                                // that placeholder.
                                selectRight = PickerInfo(0, "")
                            }
                        } else data.add(PickerInfo(cityBean.code, cityBean.name))
                    }

                    // Each left selection rebuilds the city list and resets the right pick to its
                    // first city, so a city from the previous province is never confirmed.
                    pickerLeft.setItems(data) { left ->
                        selectLeft = left
                        //更新右边的数据
                        val data = ArrayList<PickerInfo>()
                        Constants.cityList.forEach {
                            if (it.parentId == left.id.toString()) data.add(PickerInfo(it.code, it.name))
                        }
                        if (data.size > 0){
                            pickerRight.visibility = View.VISIBLE
                            selectRight = data[0]
                            pickerRight.setItems(data) { selectRight = it }
                            pickerRight.notifyDataSetChanged()
                        }else{
                            pickerRight.visibility = View.GONE
                            selectRight = PickerInfo(0, "")
                        }
                    }
                }

                2 -> { //只有二级的数据需要，只需要根据cityId选出相应的数据即可
                    val data = ArrayList<PickerInfo>()
                    Constants.areaList.forEach {
                        // If no area matches cityId, selectLeft stays unset and confirm prompts
                        // for an area.
                        if (it.parentId == cityId) {
                            data.add(PickerInfo(it.code, it.name))
                        }
                    }
                    if (data.size > 0){
                        selectLeft = data[0]
                        // The caller is told about the default pick while onCreate runs. mBinding
                        // is already set, so a setSecondList call made from this callback takes
                        // effect.
                        changeSecondDataListener.invoke(selectLeft)
                    }
                    pickerLeft.setItems(data) {
                        selectLeft = it
                        changeSecondDataListener.invoke(selectLeft)
                    }
                }

                else -> { //只有省级数据
                    pickerRight.visibility = View.GONE
                    val data = ArrayList<PickerInfo>()
                    var select = 0
                    Constants.provinceList.forEach {
                        // The post-increment makes this test true only for the first province.
                        if (select++ == 0) {
                            selectLeft = PickerInfo(it.code, it.name)
                            data.add(selectLeft)
                        } else data.add(PickerInfo(it.code, it.name))
                    }
                    pickerLeft.setItems(data) {
                        selectLeft = it
                    }
                }
            }

        }
    }

    /**
     * Replaces the right picker's items and keeps selectRight in step with the user's choices
     * there.
     */
    fun setSecondList(list: ArrayList<PickerInfo>) {
        mBinding?.run {
            // An empty list leaves selectRight as it was, so an earlier pick or an unset value
            // remains.
            if (list.size > 0) {
                selectRight = list[0]
            }
            pickerRight.setItems(list) { selectRight = it }
            pickerRight.notifyDataSetChanged()
        }
    }
}
