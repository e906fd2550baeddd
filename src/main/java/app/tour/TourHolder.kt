package app.tour

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.Window
import app.tour.spotlight.model.SpotlightConfig
import com.library.zomato.ordering.menucart.tours.OrderSchedulingGuidedTourInitializeClosure2
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.GuidedTourData
import java.lang.ref.WeakReference

/**
 * Shared manager, window and shown state of the order-scheduling tour.
 */
object TourHolder {
    var manager: TourManager? = null
    var window: Window? = null
    var introShown: Boolean = false

    /**
     * Shows the order-scheduling tour on the view of [viewRef], once: its finish marks the intro as
     * shown. Nothing shows while the activity or the view is gone, or a tour is already up.
     */
    fun showTour(activityRef: WeakReference<Activity>, viewRef: WeakReference<View>, data: GuidedTourData) {
        val activity = activityRef.get() ?: return
        val anchor = viewRef.get() ?: return
        if (introShown || manager != null) {
            return
        }
        manager = TourManager().apply {
            configure(activity, SpotlightConfig(false))
            setFinishListener(OrderSchedulingGuidedTourInitializeClosure2)
            window = this@TourHolder.window ?: activity.window
            addStep(anchor, data.title?.text.orEmpty(), data.subTitle?.text.orEmpty())
            start()
        }
        releaseOnDestroy(activity)
    }

    private fun releaseOnDestroy(activity: Activity) {
        val app = activity.application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                if (a === activity) {
                    manager = null
                    app.unregisterActivityLifecycleCallbacks(this)
                }
            }
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }
}
