/*
 * Shows an interactive-message screen with four tabs. A ViewPager2 holds the pages, and a
 * MagicIndicator tab strip draws the titles, red-dot badges and a sliding underline. initView
 * builds the pager and the navigator. It also reads an optional serialized MessageCountBean from
 * the "result" extra to decide which titles get a dot. Tapping a title moves the pager and removes
 * that title's dot, while a page-change callback forwards each pager event to the indicator.
 * initData reads the "type" extra and selects the matching tab in tabLayout.
 */
package com.zentalio.message.ui.interactiveMessage

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.message.R
import com.zentalio.message.bean.MessageCountBean
import com.zentalio.message.databinding.ActivityInteractiveMessageBinding
import com.zentalio.message.ui.adapter.viewpager.InteractiveMessageVpAdapter

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * Registered with ARouter under this path; the extras read here are "result" (serialized counts)
 * and "type" (tab index).
 */
@Route(path = "/message/InteractiveMessageActivity")
class InteractiveMessageActivity : BaseActivity<ActivityInteractiveMessageBinding>() {

    /**
     * Tab index taken from the "type" extra, 0 when the extra or key is absent; written and used
     * only in initData.
     */
    private var type = 0

    /**
     * Per-category counts that decide badge visibility; assigned in initView only when the
     * "result" extra holds a serializable value.
     */
    private lateinit var messageCountBean: MessageCountBean

    /**
     * Tab titles; their size is the navigator's count, so title and badge indexes run from 0 to 3.
     */
    private val titles = arrayListOf("点赞", "评论", "关注", "收藏")

    override fun getLayoutId(): Int = R.layout.activity_interactive_message

    override fun init() {
        initImmersionBar()
        // ImmersionBar.titleBar pads clToolbar below the status bar, and the trailing init()
        // applies the settings built in this block.
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener {
                        // The back arrow simply closes the screen.
                        finish()
                    }
                }
                tvTitle.text = "互动消息"
            }
        }.init()
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@InteractiveMessageActivity
            viewPager2.apply {
                // Swiping is turned off, so pages change only through title taps or code that sets
                // currentItem.
                isUserInputEnabled = false
                // A limit of 5 covers all four pages from any position, so each page stays built
                // once created instead of being rebuilt on return.
                offscreenPageLimit = 5
                adapter = InteractiveMessageVpAdapter(this@InteractiveMessageActivity)
            }
            intent?.extras?.getSerializable("result")?.let {
                // The cast throws ClassCastException if "result" holds a serializable value of
                // another type.
                messageCountBean = intent!!.extras!!.getSerializable("result") as MessageCountBean
            }
            val commonNavigator = CommonNavigator(mContext).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return titles.size
                    }

                    // Called once per index; wraps the colour-fading title in a badge container so
                    // a dot can sit on the title's corner.
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val badgePagerTitleView = BadgePagerTitleView(context)
                        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                        colorTransitionPagerTitleView.text = titles[index]
                        colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(mContext, R.color.color_ADB1BA)
                        colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(mContext, R.color.color_2A3034)
                        // A tap jumps the pager to this index and drops the badge; with
                        // isAutoCancelBadge false below, this is the way a dot gets cleared.
                        colorTransitionPagerTitleView.setOnClickListener {
                            viewPager2.currentItem = index
                            badgePagerTitleView.badgeView = null
                        }
                        badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
                        //小红点
                        val badgeView = LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null)
                        badgePagerTitleView.badgeView = badgeView
                        val layoutParams: ViewGroup.LayoutParams =
                            badgeView.layoutParams
                        // Converts 10dp to pixels for the current screen density so the dot is a
                        // fixed small square.
                        layoutParams.width = UIUtil.dip2px(context, 10.0)
                        layoutParams.height = UIUtil.dip2px(context, 10.0)
                        badgeView.layoutParams = layoutParams
                        // Tabs 0 and 2 never show a dot, tab 1 shows one when plCount is positive
                        // and tab 3 when scCount is positive; for example plCount 3 and scCount 0
                        // puts a dot only on the second title.
                        if (messageCountBean != null) {
                            when (index) {
                                0 -> badgeView.visibility = View.GONE
                                1 -> {
                                    badgeView.visibility =
                                        if (messageCountBean.plCount > 0) View.VISIBLE else View.GONE
                                }

                                2 -> badgeView.visibility = View.GONE
                                3 -> {
                                    badgeView.visibility =
                                        if (messageCountBean.scCount > 0) View.VISIBLE else View.GONE
                                }

                                4 -> {
                                    badgeView.visibility =
                                        if (messageCountBean.wCount > 0) View.VISIBLE else View.GONE
                                }
                            }
                        } else {
                            badgeView.visibility = View.GONE
                        }
                        //设置控件偏移
                        badgePagerTitleView.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0)

                        // With both rules at zero offset, the dot is anchored to the right and top
                        // edges of the title's content, i.e. its top-right corner.
                        badgePagerTitleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, 0)

                        //收缩消失小红点
                        badgePagerTitleView.isAutoCancelBadge = false
                        return badgePagerTitleView
                    }

                    // Draws a red underline 20dp wide and 3dp high with 3dp rounded ends;
                    // MODE_EXACTLY keeps that fixed width under every title instead of matching
                    // the text width.
                    override fun getIndicator(context: Context): IPagerIndicator {
                        val linePagerIndicator = LinePagerIndicator(context)
                        linePagerIndicator.apply {
                            setColors(ContextCompat.getColor(mContext, R.color.color_FF2742))
                            mode = LinePagerIndicator.MODE_EXACTLY

                            lineHeight = UIUtil.dip2px(context, 3.0).toFloat()

                            lineWidth = UIUtil.dip2px(context, 20.0).toFloat()

                            roundRadius = UIUtil.dip2px(context, 3.0).toFloat()

                            // Different interpolators for the start and end edges move them at
                            // different rates, so the line stretches and then shrinks while
                            // travelling between titles.
                            startInterpolator = AccelerateInterpolator()

                            endInterpolator = DecelerateInterpolator(2.0f)
                        }
                        return linePagerIndicator
                    }

                }
            }
            // Attaching the navigator makes it call getCount, getTitleView and getIndicator to
            // build the title row.
            magicIndicator1.navigator = commonNavigator
            // Forwarding all three events keeps the underline position and title colours in step
            // with the pager, including jumps made by title taps.
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    magicIndicator1.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    //修改选中状态
                    magicIndicator1.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    magicIndicator1.onPageScrollStateChanged(state)
                }
            })
        }
    }

    override fun initData() {
        mBinding?.let {
            // getTabAt returns null for an index outside tabLayout's range, so an out-of-range
            // "type" selects nothing instead of failing.
            type = intent.extras?.getInt("type", 0) ?: 0
            it.tabLayout.getTabAt(type)?.select()
        }
    }
}
