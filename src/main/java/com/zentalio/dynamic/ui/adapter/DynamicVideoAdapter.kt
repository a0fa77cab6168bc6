/*
 * Binds each DynamicItemBean to one row of a video feed: cover, avatar, follow icon, gift, like,
 * comment and collection counts, topic and mentioned-user tags, location and collapsible text. The
 * three-argument convert does a full bind, while the payload overload rebinds only the follow
 * icon, the counts, the like and collection icons and the play icon, leaving images, tags and text
 * as they were. Both paths share four drawables that are created and sized on first use.
 * mTXVodPlayer is assigned from outside and is read only by the payload path.
 */
package com.zentalio.dynamic.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.utils.loadImage
import com.zentalio.common.widget.CollapsibleTextView
import com.zentalio.common.widget.flowlayout.FlowLayout
import com.zentalio.common.widget.flowlayout.TagAdapter
import com.zentalio.common.widget.flowlayout.TagFlowLayout
import com.zentalio.dynamic.R
import com.tencent.rtmp.TXVodPlayer

class DynamicVideoAdapter(data: MutableList<DynamicItemBean>?) : BaseQuickAdapter<DynamicItemBean, BaseViewHolder>(R.layout.item_dynamic_video, data){
    /**
     * Only the payload bind reads this: while it is non-null, ivPlay is hidden when the player is
     * playing and shown otherwise; while it is null, ivPlay is left untouched.
     */
    var mTXVodPlayer:TXVodPlayer? =null
    /**
     * These four drawables stay null until the first bind, then are reused for every row, so each
     * row points at the same Drawable objects.
     */
    private  var loveNorDrawable :Drawable? = null
    private  var loveSelDrawable :Drawable? = null
    private var collectionNorDrawable:Drawable? = null
    private var collectionSelDrawable:Drawable? = null
    /**
     * Full bind of a recycled row. Every view is set on every call, so no state from the previous
     * item survives.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicItemBean) {
        // Compound drawables need explicit bounds, so they are loaded and sized once
        if(loveNorDrawable == null){
            loveNorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_video_love_nor)!!
            loveSelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_video_love_sel)!!
            loveNorDrawable!!.setBounds(0, 0, loveNorDrawable!!.minimumWidth, loveNorDrawable!!.minimumHeight)
            loveSelDrawable!!.setBounds(0, 0, loveSelDrawable!!.minimumWidth, loveSelDrawable!!.minimumHeight)
            collectionNorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_video_collection_nor)!!
            collectionSelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_video_collection_sel)!!
            collectionNorDrawable!!.setBounds(0, 0, collectionNorDrawable!!.minimumWidth, collectionNorDrawable!!.minimumHeight)
            collectionSelDrawable!!.setBounds(0, 0, collectionSelDrawable!!.minimumWidth, collectionSelDrawable!!.minimumHeight)

        }
        Glide.with(context).load(item.resources).into(holder.getView<ImageView>(R.id.ivCover))
        loadImage(context, holder.getView<ImageView>(R.id.ivHeader), item.headPortrait, R.drawable.ic_head_default)
        // Only isFollow == 1 picks the _sel icon; 0 or any other value gives _nor.
        holder.setImageResource(R.id.ivFollow, if(item.isFollow == 1) R.drawable.ic_dynamic_video_follow_sel else R.drawable.ic_dynamic_video_follow_nor)
        holder.setText(R.id.tvGift, item.gifCount.toString())

        holder.getView<TextView>(R.id.tvLove).apply {
            text = item.fabulousNum.toString()
            if(item.isFabulous == 1){
                // setCompoundDrawables draws with the bounds the drawable already has, which is
                // why the bounds were set at creation; without them the icon would not show.
                setCompoundDrawables(null, loveSelDrawable, null, null)
            }else{
                setCompoundDrawables(null, loveNorDrawable, null, null)
            }
        }
        holder.setText(R.id.tvComment, item.discuss.toString())

        holder.getView<TextView>(R.id.tvCollection).apply {
            text = item.collects.toString()
            if(item.isCollect == 1){
                setCompoundDrawables(null, collectionSelDrawable, null, null)
            }else{
                setCompoundDrawables(null, collectionNorDrawable, null, null)
            }
        }

        holder.getView<TagFlowLayout>(R.id.flowLayoutTopic).apply {
            val subjectTextList = item.subjectTextList
            // A null or empty list hides the row. The click listener below is still set in both
            // cases.
            if(subjectTextList.isNullOrEmpty()){
                visibility = View.GONE
            }else{
                visibility= View.VISIBLE
                // A fresh TagAdapter on each bind replaces the tags of whatever item this row last
                // showed.
                adapter = object : TagAdapter<String>(subjectTextList){
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        return (LayoutInflater.from(context).inflate(R.layout.item_dynamic_video_topic_tag, this@apply, false) as TextView).apply {
                            text = "#$t"
                        }
                    }
                }
            }
            // position indexes subjectIdList, so it must line up with subjectTextList: clicking
            // tag 1 opens the topic whose detailsId is subjectIdList[1].toInt(). A shorter id list
            // throws IndexOutOfBoundsException.
            setOnTagClickListener { view,position,parent->
                ARouter.getInstance().build("/home/TopicDetailsActivity").withInt("detailsId",  item.subjectIdList[position].toInt()).navigation()
                true
            }
        }

        // The label shows only when isExt is 1. The location text is always set, but it is visible
        // only when non-empty; setVisible(false) keeps the view's space, unlike setGone.
        holder.setGone(R.id.tvSuperRecommendation, !(item.isExt == 1))
            .setText(R.id.tvLocation,item.locAddress)
            .setVisible(R.id.tvLocation, !item.locAddress.isNullOrEmpty())

        holder.getView<CollapsibleTextView>(R.id.tvContent).apply {
            this.setFullString( item.content)
            // The view's tag holds the clBottom container rather than an item value.
            tag = holder.getView<View>(R.id.clBottom)
        }

        holder.getView<TagFlowLayout>(R.id.flowLayoutPeople).apply {
            val relationUserList = item.relationUserList
            if(relationUserList.isNullOrEmpty()){
                visibility = View.GONE
            }else{
                visibility= View.VISIBLE
                // Built the same way as the topic tags, with an "@" prefix instead of "#".
                adapter = object : TagAdapter<String>(relationUserList){
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        return (LayoutInflater.from(context).inflate(R.layout.item_dynamic_video_people_tag, this@apply, false) as TextView).apply {
                            text = "@$t"
                            setOnTagClickListener { view, position, parent -> true }
                        }
                    }
                }
            }
            // position indexes relationUserIdList, which must run parallel to relationUserList:
            // tag 2 opens PersonalDetailsActivity with userId relationUserIdList[2].toInt().
            setOnTagClickListener { view,position,parent->
                ARouter.getInstance().build("/home/PersonalDetailsActivity").withInt("userId",  item.relationUserIdList[position].toInt()).navigation()
                true
            }
        }

    }

    /**
     * Partial refresh when notifyItemChanged is called with a payload. Only the follow, gift,
     * like, comment, collection and play state is rebound; cover, avatar, tags and content keep
     * what the last full bind set.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        mTXVodPlayer?.let {
            // With a player set, a playing video hides the play icon (setGone true) and a paused
            // or stopped one shows it.
            holder.setGone(R.id.ivPlay, it.isPlaying)
        }
        // This repeats the lazy setup so this path never passes a null drawable to
        // setCompoundDrawables, even if it runs before any full bind.
        if(loveNorDrawable == null){
            loveNorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_video_love_nor)!!
            loveSelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_video_love_sel)!!
            loveNorDrawable!!.setBounds(0, 0, loveNorDrawable!!.minimumWidth, loveNorDrawable!!.minimumHeight)
            loveSelDrawable!!.setBounds(0, 0, loveSelDrawable!!.minimumWidth, loveSelDrawable!!.minimumHeight)
            collectionNorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_video_collection_nor)!!
            collectionSelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_video_collection_sel)!!
            collectionNorDrawable!!.setBounds(0, 0, collectionNorDrawable!!.minimumWidth, collectionNorDrawable!!.minimumHeight)
            collectionSelDrawable!!.setBounds(0, 0, collectionSelDrawable!!.minimumWidth, collectionSelDrawable!!.minimumHeight)
        }
        holder.setImageResource(R.id.ivFollow, if(item.isFollow == 1) R.drawable.ic_dynamic_video_follow_sel else R.drawable.ic_dynamic_video_follow_nor)
        holder.setText(R.id.tvGift, item.gifCount.toString())

        // Same rule as the full bind: only isFabulous == 1 shows the selected heart, and the count
        // text is replaced each time.
        holder.getView<TextView>(R.id.tvLove).apply {
            text = item.fabulousNum.toString()
            if(item.isFabulous == 1){
                setCompoundDrawables(null, loveSelDrawable, null, null)
            }else{
                setCompoundDrawables(null, loveNorDrawable, null, null)
            }
        }
        holder.setText(R.id.tvComment, item.discuss.toString())

        // Only isCollect == 1 shows the selected icon, matching the full bind so both paths give
        // the same result.
        holder.getView<TextView>(R.id.tvCollection).apply {
            text = item.collects.toString()
            if(item.isCollect == 1){
                setCompoundDrawables(null, collectionSelDrawable, null, null)
            }else{
                setCompoundDrawables(null, collectionNorDrawable, null, null)
            }
        }

    }
}
