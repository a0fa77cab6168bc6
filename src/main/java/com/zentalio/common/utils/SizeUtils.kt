/*
 * Converts between physical or scaled units and pixels, reads screen and status bar sizes, and
 * changes system bar colours and flags on an activity window. Conversions into pixels go to
 * AutoSizeUtils, while px2dip divides by the display density itself. The bar methods read the
 * decor view's systemUiVisibility, change bits, and write the whole value back.
 * setStatusBarTransparent only ever adds flags, and setStatusBarLightMode clears only its own bit,
 * so other bits already set stay in place. Both bar methods catch every Throwable and only print
 * it, so a failure never reaches the caller.
 */
package com.zentalio.common.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import me.jessyan.autosize.utils.AutoSizeUtils

class SizeUtils private constructor() {

    init {
        // Every construction runs this init, even one through the private constructor, so no
        // instance can exist and callers use the companion functions only.
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        /**
         * dp转px
         */
        fun dp2px(context: Context, value: Float): Int {
            // The conversion and rounding come from AutoSizeUtils; this wrapper adds no logic of
            // its own.
            return AutoSizeUtils.dp2px(context,value)
        }
        fun  sp2px(context: Context,value:Float):Int{//sp转px
            return AutoSizeUtils.sp2px(context,value)
        }
        fun   pt2px(context: Context, value:Float):Int{//pt转px
            return AutoSizeUtils.pt2px(context,value)
        }
        fun   in2px(context: Context,value:Float):Int{//in转px
            return AutoSizeUtils.in2px(context,value)
        }
        fun   mm2px(context: Context, value:Float):Int{//mm转px
            return AutoSizeUtils.mm2px(context,value)
        }

        /**
         * 根据手机的分辨率从PX转成DIP
         */
        fun px2dip(context: Context, pxValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive results to the nearest whole number:
            // 101 px at density 2.0 gives 50.5 + 0.5 = 51.0, so 51, and 100 px at density 3.0
            // gives 33.83, so 33.
            return (pxValue / scale + 0.5f).toInt()//四舍五入
        }

        /**
         * 得到屏幕宽度
         *
         * @return px
         */
        @Suppress("DEPRECATION")
        fun getScreenWidth(context: Context): Float {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The size is read from the window manager's default display into a fresh
            // DisplayMetrics, and the integer pixel count is returned as a Float.
            val display = wm.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            return outMetrics.widthPixels.toFloat()
        }

        /**
         * 得到屏幕高度
         *
         * @return px
         */
        @Suppress("DEPRECATION")
        fun getScreenHeight(context: Context): Float {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            return outMetrics.heightPixels.toFloat()
        }
        /**
         * 获取状态栏高度
         *
         * @return px
         */
        fun getStatusBarHeight(context:Context):Float{
            // getIdentifier returns 0 when no resource has that name, so resId > 0 chooses the
            // platform value and otherwise 24 dp converted to pixels is used.
            val resId= context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if( resId > 0)context.resources.getDimensionPixelSize(resId).toFloat() else AutoSizeUtils.dp2px(context, 24f).toFloat()//通过资源名获取高度 没有获取到则用dp转px作为默认值
        }
        /**
         * 使状态栏透明
         */
        fun setStatusBarTransparent(
            statusBarColor: Int?,
            navigationBarColor: Int?,
            context: Activity
        ) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    return
                }

                // A null colour means leave that bar alone, so with both null there is nothing to
                // do.
                if (statusBarColor == null && navigationBarColor == null) {
                    return
                }

                val window = context.window
                // From API 21 the translucent flags are cleared and bar backgrounds are drawn by
                // the window, which statusBarColor and navigationBarColor need in order to take
                // effect.
                if (Build.VERSION.SDK_INT >= 21) {
                    // 取消状态栏透明
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                    // 取消虚拟导航栏透明
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

                    // 添加Flag把状态栏设为可绘制模式
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    // 保持布局稳定
                    var systemUiVisibility = window.decorView.systemUiVisibility
                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    if (statusBarColor != null) {
                        // A colour of 0 is fully transparent, so the content is laid out under the
                        // status bar to show through it.
                        if (statusBarColor == 0) {
                            // 让view不根据系统窗口来调整自己的布局
                            systemUiVisibility =
                                systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        }
                    }
                    if (navigationBarColor != null) {
                        if (navigationBarColor == 0) {
                            systemUiVisibility =
                                systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        }
                    }
                    // All bits are combined first and written once; bits set by an earlier call
                    // are never removed here.
                    window.decorView.systemUiVisibility = systemUiVisibility

                    if (statusBarColor != null) {
                        window.statusBarColor = statusBarColor
                    }

                    if (navigationBarColor != null) {
                        window.navigationBarColor = navigationBarColor
                    }
                } else {
                    // Before API 21 there is no bar colour setter, so only a value of 0 has an
                    // effect, through translucent flags; other colours are ignored.
                    if (statusBarColor != null) {
                        if (statusBarColor == 0) {
                            //透明状态栏
                            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        }
                    }

                    if (navigationBarColor != null) {
                        if (navigationBarColor == 0) {
                            //透明虚拟导航栏
                            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * 修改状态栏字体
         *
         * @param isLightColor true为亮色， false为暗色
         */
        fun setStatusBarLightMode(isLightColor: Boolean, activity: Activity) {
            try {
                // The light status bar flag exists only from API 23, so on older versions the call
                // changes nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val window = activity.window
                    var systemUiVisibility = window.decorView.systemUiVisibility
                    // Setting the bit asks for status bar icons suited to a light background.
                    if(isLightColor){
                        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }else{
                        // Masking with the inverted bit clears only the light flag and keeps every
                        // other visibility bit.
                        systemUiVisibility = systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                    }
                    window.decorView.systemUiVisibility = systemUiVisibility
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
