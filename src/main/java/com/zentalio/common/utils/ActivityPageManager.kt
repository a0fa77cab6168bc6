package com.zentalio.common.utils

import android.app.Activity
import java.util.Stack

/**
 * Stack of the open activities: BaseActivity adds itself on create and removes itself on destroy;
 * the top is the current one.
 */
class ActivityPageManager private constructor() {
    private val activityStack = Stack<Activity>()

    val currentActivity: Activity
        get() = activityStack.lastElement()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    fun getActivity(simpleName: String): Activity? =
        activityStack.lastOrNull { it.javaClass.simpleName == simpleName }

    fun finishAllActivity() {
        val all = ArrayList(activityStack)
        activityStack.clear()
        all.forEach { if (!it.isFinishing) it.finish() }
    }

    companion object {
        private val manager = ActivityPageManager()

        @JvmStatic
        fun getInstance(): ActivityPageManager = manager
    }
}
