/*
 * Shows the menu as a list of sections, and each section holds a nested RecyclerView with its own
 * child adapter. View type 1 uses MineMenuChildAdapter and shows a title, a divider and an
 * optional bottom space; view type 2 uses MineMenuChildOtherAdapter and has no title. A tap on a
 * child row's rlItem first passes through determineTriggerSingleClick, then the row's clickType
 * goes to the callback given in the constructor. Both the full bind and the payload bind build a
 * new child adapter on every call.
 */
package com.zentalio.mine.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.bean.MineMenuParentBean

class MineMenuParentAdapter(
    data: MutableList<MineMenuParentBean>?,
    val childItemChickListener: (clickType: Int) -> Unit
) : BaseMultiItemQuickAdapter<MineMenuParentBean, BaseViewHolder>(data) {

    /**
     * Links view type 1 and view type 2 to their layouts. Both layouts must contain recyclerView
     * and rlItem rows, and layout 1 must also hold tvName, view_line and space, because convert
     * looks these views up by id.
     */
    init {
        addItemType(1, R.layout.item_mine_menu_parent)
        addItemType(2, R.layout.item_mine_menu_parent_other)
    }

    override fun convert(helper: BaseViewHolder, item: MineMenuParentBean) {
        // Any view type other than 1 or 2 falls through, and nothing is bound for it.
        when (helper.itemViewType) {
            1 -> {
                // An empty or null title hides both the title and its divider, so a section
                // without a title has no top line.
                helper.setText(R.id.tvName, item.title).setGone(R.id.tvName, item.title.isNullOrEmpty())
                    .setGone(R.id.view_line, item.title.isNullOrEmpty())
                    //有的地方不需要底部间距
                    .setGone(R.id.space, !item.needPaddingBottom)
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                //二级菜单adapter
                val childMenuAdapter = MineMenuChildAdapter(item.childMenuList.toMutableList())
                recyclerView.adapter = childMenuAdapter
                // The child-click listener below fires only for view ids registered here, so
                // removing this line stops all taps.
                childMenuAdapter.addChildClickViewIds(R.id.rlItem)
                childMenuAdapter.setOnItemChildClickListener { adapter, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            R.id.rlItem -> {
                                // position is a position in this child adapter, so clickType comes
                                // from the tapped child item, not from the parent section.
                                childItemChickListener.invoke(childMenuAdapter.getItem(position).clickType)
                            }
                        }
                    }
                }
            }
            // Same wiring as type 1, but no title, divider or space views are touched, so layout 2
            // does not need them.
            2 -> {
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                //二级菜单adapter
                val childMenuAdapter = MineMenuChildOtherAdapter(item.childMenuList.toMutableList())
                recyclerView.adapter = childMenuAdapter
                childMenuAdapter.addChildClickViewIds(R.id.rlItem)
                childMenuAdapter.setOnItemChildClickListener { adapter, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            R.id.rlItem -> {
                                childItemChickListener.invoke(childMenuAdapter.getItem(position).clickType)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: MineMenuParentBean,
        payloads: List<Any>
    ) {
        // After the base call, the whole section is rebuilt exactly as in the full bind. A payload
        // update therefore still replaces the child adapter and its click listener.
        super.convert(helper, item, payloads)
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tvName, item.title).setGone(R.id.tvName, item.title.isNullOrEmpty())
                    .setGone(R.id.view_line, item.title.isNullOrEmpty())
                    //有的地方不需要底部间距
                    .setGone(R.id.space, !item.needPaddingBottom)
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                //二级菜单adapter
                val childMenuAdapter = MineMenuChildAdapter(item.childMenuList.toMutableList())
                recyclerView.adapter = childMenuAdapter
                childMenuAdapter.addChildClickViewIds(R.id.rlItem)
                childMenuAdapter.setOnItemChildClickListener { adapter, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            R.id.rlItem -> {
                                childItemChickListener.invoke(childMenuAdapter.getItem(position).clickType)
                            }
                        }
                    }
                }
            }
            2 -> {
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                //二级菜单adapter
                val childMenuAdapter = MineMenuChildOtherAdapter(item.childMenuList.toMutableList())
                recyclerView.adapter = childMenuAdapter
                childMenuAdapter.addChildClickViewIds(R.id.rlItem)
                childMenuAdapter.setOnItemChildClickListener { adapter, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            R.id.rlItem -> {
                                childItemChickListener.invoke(childMenuAdapter.getItem(position).clickType)
                            }
                        }
                    }
                }
            }
        }
    }


}
