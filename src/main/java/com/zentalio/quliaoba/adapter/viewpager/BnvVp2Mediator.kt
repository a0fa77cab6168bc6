/*
 * Keeps a BottomNavigationView and a ViewPager2 on the same index, assuming page i matches menu
 * item i. The init block records each menu item's position. attach first runs the optional config,
 * then registers one listener on each side.
 */
package com.zentalio.quliaoba.adapter.viewpager

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.view.MenuItem

/**
 *底部常见的ViewPager2+BottomNavigationView模式时，导航栏和Vp2的联动控制类
 * @param[bnv] 底部导航栏BottomNavigationView
 * @param[vp2] 底部Fragment切换显示页
 * @param[config] 扩展调用方法块，传递一个Lambda，在方法块中配置自定义VP2和BNV属性
 */
class BnvVp2Mediator(private val bnv: BottomNavigationView, private val vp2: ViewPager2, private val config: ((BottomNavigationView, ViewPager2) -> Unit)? = null) {

    /**
     * Filled once in init, so menu items added afterwards have no index.
     */
    private val map = mutableMapOf<MenuItem, Int>()

    init {
        bnv.menu.apply {
            for (i in 0 until size()) {
                // 根据item的个数更新map
                map[getItem(i)] = i
            }
        }
    }

    fun attach() {
        config?.invoke(bnv, vp2)
        // vp2联动bnv
        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The page position is used as a menu index, so it must be below the menu's item
                // count.
                bnv.selectedItemId = bnv.menu.getItem(position).itemId
            }
        })
        // bnv联动vp2
        bnv.setOnNavigationItemSelectedListener {
            val index = map[it] ?: throw IllegalStateException("BottomNavigationView的Item${it.itemId}没有对应的元素")
            // Passing false switches pages without scroll animation.
            vp2.setCurrentItem(index, false)
            // Returning true lets the tapped item show as selected.
            true
        }
    }

}
