/*
 * Lays out post images as square cells sized by how many images there are: one large image, two
 * columns for 2 or 4 images, and three columns otherwise. Per-column padding makes the gaps, and
 * the play icon shows only when type is 3.
 */
package com.zentalio.common.ui.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.R
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.loadImage

class DynamicPicAdapter(
    data: MutableList<String>?,
    var type: Int
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_post_pic, data) {


    /**
     * Both are recomputed on each bind, so span holds 4dp in pixels, not its starting value of 4.
     */
    private var width: Float = 0f
    private var span: Int = 4

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setGone(R.id.ivPlay, type != 3)

        span = SizeUtils.dp2px(context, 4f)
        val imageView = helper.getView<ImageView>(R.id.mIvImg)
        // The usable width is the screen width minus 32dp. On a 1080px screen where 4dp is 12px,
        // one image gets (1080-96)*2/3 = 656px. Two or four images get (1080-96-24)/2 = 480px
        // each. Other counts get (1080-96-48)/3 = 312px each.
        width = when (data.size) {
            1 ->
                (SizeUtils.getScreenWidth(context).toFloat() -
                        SizeUtils.dp2px(context, 16f * 2).toFloat()) * 2 / 3
            2 -> (SizeUtils.getScreenWidth(context).toFloat() -
                    SizeUtils.dp2px(context, 16f * 2).toFloat() - span * 2).toFloat() / 2
            4 -> (SizeUtils.getScreenWidth(context).toFloat() -
                    SizeUtils.dp2px(context, 16f * 2).toFloat() - span * 2).toFloat() / 2
            else -> (SizeUtils.getScreenWidth(context).toFloat() -
                    SizeUtils.dp2px(context, 16f * 2).toFloat() - span * 4).toFloat() / 3
        }

        val params = imageView.layoutParams as FrameLayout.LayoutParams
        params.height = width.toInt()
        params.width = width.toInt()
        when (data.size) {
            1 -> imageView.setPadding(0, span, 0, 0)
            // The column comes from the position. A left cell pads its right side, a right cell
            // pads its left side and a middle cell pads both, so each gap is two spans wide. Every
            // cell also gets one span on top and two at the bottom.
            2, 4 -> when (helper.absoluteAdapterPosition % 2) {
                0 -> imageView.setPadding(0, span, span, span * 2)
                else -> imageView.setPadding(span, span, 0, span * 2)
            }
            else -> when (helper.absoluteAdapterPosition % 3) {
                0 -> imageView.setPadding(0, span, span, span * 2)
                1 -> imageView.setPadding(span, span, span, span * 2)
                2 -> imageView.setPadding(span, span, 0, span * 2)
            }
        }
        imageView.layoutParams = params
        loadImage(context, imageView, item, R.drawable.ic_dynamic_default)
    }
}
