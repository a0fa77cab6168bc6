/*
 * Shows a bottom-anchored dialog with three linked pickers for province, city and area, filled
 * from Constants.provinceList, cityList and areaList. The first province and its first city are
 * preselected while the lists are built. Each pick in a higher column refilters the lower columns
 * by matching their parentId against the chosen item's id as a string, and a column that ends up
 * empty is hidden. Picker callbacks write the chosen items into three shared fields, and the
 * confirm button reads those fields and hands them to selectListener.
 */
package com.zentalio.common.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zentalio.common.R
import com.zentalio.common.bean.PickerInfo
import com.zentalio.common.bean.SelectCityBean
import com.zentalio.common.databinding.DialogProvinceCityAreaSelectBottomBinding
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.singleclick.onSingleClick

@SuppressLint("InflateParams")
class ProvinceCityAreaSelectDialog(
	val mContext: Context, val selectListener: (SelectCityBean, SelectCityBean, SelectCityBean) -> Unit
) : Dialog(mContext, R.style.BottomSheetDialog) {

	/**
	 * Current choice per column. Picker callbacks overwrite these and the confirm handler reads
	 * them, so they must hold the visible selection when confirm is pressed.
	 */
	private var selectOne = PickerInfo()
	private var selectTwo = PickerInfo()
	private var selectThree = PickerInfo()

	private var mBinding: DialogProvinceCityAreaSelectBottomBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mBinding = DataBindingUtil.inflate(
			LayoutInflater.from(mContext), R.layout.dialog_province_city_area_select_bottom, null, false
		)
		setContentView(mBinding!!.root)
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the screen
		// width at the bottom.
		window?.setLayout(-1, -2)
		window?.setGravity(Gravity.BOTTOM)
		setCancelable(true)
		setCanceledOnTouchOutside(true)

		mBinding?.apply {
			tvCancel.onSingleClick {
				dismiss()
			}
			tvSure.onSingleClick {
				// An id of 0 marks a column with no selection, which is set when a column is
				// hidden, and it is sent as an empty id string; any other id, say 42, is sent as
				// "42".
				selectListener.invoke(
					SelectCityBean(
						id = if (selectOne.id == 0) "" else selectOne.id.toString(),
						name = selectOne.name
					), SelectCityBean(
						id = if (selectTwo.id == 0) "" else selectTwo.id.toString(), name = selectTwo.name
					), SelectCityBean(
						id = if (selectThree.id == 0) "" else selectThree.id.toString(), name = selectThree.name
					)
				)
				dismiss()
			}

			val provinceList = mutableListOf<PickerInfo>()
			// The first province is also preselected, and its cities and areas are loaded here so
			// the lower columns are filled before the user touches the first picker.
			Constants.provinceList.forEachIndexed { index, province ->
				if (index == 0) {
					selectOne = PickerInfo(province.code, province.name)
					provinceList.add(selectOne)
					val cityList = mutableListOf<PickerInfo>()
					Constants.cityList.forEach {
						// Cities link to a province by comparing their string parentId with the
						// province code turned into text, so both sides must use the same textual
						// form.
						if (it.parentId == province.code.toString()) {
							cityList.add(PickerInfo(it.code, it.name))
						}
					}

					if (cityList.size > 0) {
						pickerTwo.visibility = View.VISIBLE
						selectTwo = cityList[0]

						val areaList = mutableListOf<PickerInfo>()
						Constants.areaList.forEach {
							if (it.parentId == selectTwo.id.toString()) {
								areaList.add(PickerInfo(it.code, it.name))
							}
						}

						if (areaList.size > 0) {
							pickerThree.visibility = View.VISIBLE
							pickerThree.setItems(areaList) {
								selectThree = it
							}
							pickerThree.notifyDataSetChanged()
						} else {
							// An empty area list clears the area choice to id 0, so confirm
							// reports an empty id for it.
							selectThree = PickerInfo(0, "")
							pickerThree.visibility = View.GONE
						}

						// Picking a different city recomputes its area list the same way as the
						// initial load.
						pickerTwo.setItems(cityList) {
							selectTwo = it

							val areaList = mutableListOf<PickerInfo>()
							Constants.areaList.forEach {
								if (it.parentId == selectTwo.id.toString()) {
									areaList.add(PickerInfo(it.code, it.name))
								}
							}

							if (areaList.size > 0) {
								pickerThree.visibility = View.VISIBLE
								pickerThree.setItems(areaList) {
									selectThree = it
								}
								pickerThree.notifyDataSetChanged()
							} else {
								selectThree = PickerInfo(0, "")
								pickerThree.visibility = View.GONE
							}
						}
						pickerTwo.notifyDataSetChanged()
					} else {
						// A province without cities hides both lower columns and resets their
						// choices to id 0.
						pickerTwo.visibility = View.GONE
						pickerThree.visibility = View.GONE
						selectTwo = PickerInfo(0, "")
						selectThree = PickerInfo(0, "")
					}
				} else {
					provinceList.add(PickerInfo(province.code, province.name))
				}
			}

			// Picking a province repeats the initial cascade for it: its first city is
			// preselected, that city's areas are loaded, and a city listener is attached that
			// refreshes the areas.
			pickerOne.setItems(provinceList) { province ->
				selectOne = province
				val cityList = mutableListOf<PickerInfo>()
				Constants.cityList.forEach {
					if (it.parentId == selectOne.id.toString()) {
						cityList.add(PickerInfo(it.code, it.name))
					}
				}

				if (cityList.size > 0) {
					pickerTwo.visibility = View.VISIBLE
					selectTwo = cityList[0]
					val areaList = mutableListOf<PickerInfo>()
					Constants.areaList.forEach {
						if (it.parentId == selectTwo.id.toString()) {
							areaList.add(PickerInfo(it.code, it.name))
						}
					}

					if (areaList.size > 0) {
						pickerThree.visibility = View.VISIBLE
						pickerThree.setItems(areaList) {
							selectThree = it
						}
						pickerThree.notifyDataSetChanged()
					} else {
						pickerThree.visibility = View.GONE
						selectThree = PickerInfo(0, "")
					}

					pickerTwo.setItems(cityList) { city ->
						selectTwo = city

						val areaList = mutableListOf<PickerInfo>()
						Constants.areaList.forEach {
							if (it.parentId == selectTwo.id.toString()) {
								areaList.add(PickerInfo(it.code, it.name))
							}
						}

						if (areaList.size > 0) {
							pickerThree.visibility = View.VISIBLE
							pickerThree.setItems(areaList) { area ->
								selectThree = area
							}
							pickerThree.notifyDataSetChanged()
						} else {
							pickerThree.visibility = View.GONE
							selectThree = PickerInfo(0, "")
						}
					}
					pickerTwo.notifyDataSetChanged()
				} else {
					pickerTwo.visibility = View.GONE
					pickerThree.visibility = View.GONE
					selectTwo = PickerInfo(0, "")
					selectThree = PickerInfo(0, "")
				}
			}
		}
	}
}
