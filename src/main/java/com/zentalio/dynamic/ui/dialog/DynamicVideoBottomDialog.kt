/*
 * Builds a full-screen bottom sheet that shows one DynamicItemBean's details: topic tags,
 * location, a recommendation label, content text and linked-user tags. All views are bound once in
 * onCreate from detailsBean, so later changes to detailsBean are not reflected on screen. Topic
 * and user tags are drawn by TagAdapter instances over the text lists. Their click handlers route
 * by position into the matching id lists, so each text list must line up index by index with its
 * id list.
 */
package com.zentalio.dynamic.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.widget.flowlayout.FlowLayout
import com.zentalio.common.widget.flowlayout.TagAdapter
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.DialogDynamicVideoContentBottomBinding

class DynamicVideoBottomDialog(
    val mContext: Context,
    var detailsBean: DynamicItemBean,
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {

    /**
     * Nullable because it is only set in onCreate; every access below runs after that assignment.
     */
    private var mBinding: DialogDynamicVideoContentBottomBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_dynamic_video_content_bottom, null, false
        )
        setContentView(mBinding!!.root)
        // Stretches the dialog window to the full screen size instead of the default wrap-content
        // sheet.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mBinding?.apply {
            flowLayoutTopic.apply {
                // A null or empty topic list hides the whole tag row rather than leaving an empty
                // gap.
                if (detailsBean.subjectTextList.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    adapter = object : TagAdapter<String>(detailsBean.subjectTextList) {

                        override fun getView(parent: FlowLayout, position: Int, t: String): View {
                            val topicTv = LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_video_topic_tag, flowLayoutTopic, false) as TextView
                            // Prefixes each topic with a hash, so the topic "travel" is shown as
                            // "#travel".
                            topicTv.text = "#" + t
                            return topicTv
                        }
                    }
                }

                // The tapped position indexes subjectIdList, so subjectIdList must hold an entry
                // at every position of subjectTextList; the entry is converted with toInt() and
                // passed as detailsId.
                setOnTagClickListener { _, position, _ ->
                    ARouter.getInstance()
                        .build("/home/TopicDetailsActivity")
                        .withInt(
                            "detailsId",
                            detailsBean.subjectIdList[position].toInt(),
                        )
                        .navigation()
                    // Returning true tells the FlowLayout the click was handled.
                    true
                }
            }

            if (detailsBean.locAddress.isNullOrEmpty()) {
                // INVISIBLE rather than GONE keeps the location view's space, so the layout around
                // it does not shift.
                tvLocation.visibility = View.INVISIBLE
            } else {
                tvLocation.visibility = View.VISIBLE
            }
            tvLocation.text = detailsBean.locAddress

            // Only the value 1 shows the label; any other isExt value hides it.
            tvSuperRecommendation.visibility = if (detailsBean.isExt == 1) View.VISIBLE else View.GONE

            tvContent.text = detailsBean.content

            flowLayoutPeople.apply {
                if (detailsBean.relationUserList.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    adapter = object : TagAdapter<String>(detailsBean.relationUserList) {

                        override fun getView(parent: FlowLayout, position: Int, t: String): View {
                            val people = LayoutInflater.from(context).inflate(R.layout.item_dynamic_video_people_tag, flowLayoutPeople, false) as TextView
                            // Prefixes each user name with an at sign, so "anna" becomes "@anna".
                            people.text = "@" + t
                            return people
                        }
                    }
                }

                // The position indexes relationUserIdList in parallel with relationUserList; the
                // id is converted with toInt() and sent as userId.
                setOnTagClickListener { _, position, _ ->
                    ARouter.getInstance()
                        .build("/home/PersonalDetailsActivity")
                        .withInt("userId", detailsBean.relationUserIdList[position].toInt())
                        .navigation()
                    true
                }
            }
        }
    }
}
