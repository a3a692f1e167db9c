/*
 * The application class. In onCreate it publishes itself as app and tracks every live activity
 * through lifecycle callbacks, so clearActivities can finish them all.
 */
package cn.torrivex.id_photo.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    /**
     * Every activity that is open now, in the order they were created.
     */
    private val activities = mutableListOf<Activity>()

    override fun onCreate() {
        super.onCreate()
        // Set only here, so reading app before the application's onCreate throws
        // UninitializedPropertyAccessException.
        app = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * 关闭所有Activity
     */
    fun clearActivities() {
        // finish only asks each activity to close, and it leaves the list later in
        // onActivityDestroyed. Looping over a copy means those removals never change the list
        // being walked.
        activities.toList().forEach { it.finish() }
    }

    companion object {
        lateinit var app: MyApplication
            private set
    }
}
