/*
 * Tracks the app's activities through Android lifecycle callbacks. Each activity is appended to a
 * list when created and removed when destroyed, so the last entry is the newest live activity. The
 * resumed activity is kept both in currActivity and in ActivityContainer.
 */
package com.dratatra.ssqd.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.ALog
import com.dratatra.ssqd.base.manger.ActivityContainer
import com.dratatra.ssqd.tools.RxUtils

/**
 * @Pkg com.dratatra.ssqd.config
 */
class AppLifecycleCallback : Application.ActivityLifecycleCallbacks {

    /**
     * List of live activities in creation order; getStackTopActivity reads its last element.
     */
    var activityStack: MutableList<Activity> = arrayListOf()
        get() = field

    var currActivity: Activity? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ALog.i("onActivityCreated", activity.localClassName)
        activityStack.add(activity)
    }

    fun getStackTopActivity(): Activity? {
        // On an empty list lastIndex is -1, so getOrNull returns null instead of throwing.
        return activityStack.getOrNull(activityStack.lastIndex)
    }

    override fun onActivityStarted(activity: Activity) {
        ALog.i("onActivityStarted", activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        currActivity = activity
        ActivityContainer.getInstance().currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        currActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        ALog.i("onActivityStopped", activity.javaClass.simpleName)
        // The equality check keeps a newer activity in place. When A opens B, B resumes before A
        // stops, so clearing without the check would wipe B from the container.
        if (activity == ActivityContainer.getInstance().getCurrentActivity()) {
            ActivityContainer.getInstance().currentActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        ALog.i("onActivityDestroyed", activity.javaClass.simpleName)
        RxUtils.dismissProgress()
        activityStack.remove(activity)
    }
}
