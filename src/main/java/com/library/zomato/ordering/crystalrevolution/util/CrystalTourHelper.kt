/*
 * Shows a spotlight tour step around a view and records in Prefs that a tour is showing, so that
 * it can be dismissed later. A single TourManager is built lazily and reused until its finish
 * listener clears it. The finish and skip listeners call whichever callbacks the latest showTour
 * call stored.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.view.View
import android.view.Window
import app.tour.spotlight.model.SpotlightConfig
import app.utils.Prefs
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.android.tour.TourManager
import java.lang.ref.WeakReference

class CrystalTourHelper() {

    private var window: Window? = null
    private var tourManager: TourManager? = null
    private var finishCallback: () -> Unit = {}
    private var skipCallback: () -> Unit = {}

    /**
     * Reads the flag with a default of true, so an unset flag counts as showing. In that case it
     * clears the flag, closes any spotlight and returns false. It returns true only when the flag
     * was already false.
     */
    fun dismissTourIfShowing(): Boolean {
        if (Prefs.getBoolean(CRYSTAL_TOUR_SHOWN, true)) {
            Prefs.putBoolean(CRYSTAL_TOUR_SHOWN, false)
            tourManager?.spotlightView?.dismiss(true)
            tourManager?.removeViewFromActivity()
            return false
        }
        return true
    }

    fun showTour(activity: Activity,
                 view: WeakReference<View>,
                 tourTitle: String,
                 tourSubtitle: String,
                 doneLabel: Int,
                 finishLambda: () -> Unit,
                 skipLambda: () -> Unit) {
        if (tourManager == null) {
            tourManager = TourManager()
            tourManager?.configure(
                activity = activity,
                config = SpotlightConfig(
                    canSkip = true,
                    takeFocus = false,
                    skipButtonFadeAnimDuration = 200L,
                    detailsFadeAnimDuration = 200L,
                    titleSize = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_500).toFloat(),
                    subtitleSize = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_300).toFloat()
                )
            )
            // On finish the manager removes its view and is set to null, so the next showTour
            // builds and configures a new one.
            tourManager?.setFinishListener {
                tourManager?.removeViewFromActivity()
                tourManager = null
                finishCallback()
            }
            tourManager?.skipListener = {
                skipCallback()
            }
        }
        window = activity.window
        // These are stored on every call because the listeners, which are registered only once,
        // read these fields when they fire.
        finishCallback = finishLambda
        skipCallback = skipLambda
        tourManager?.window = window
        view.get()?.let {
            tourManager?.addStep(
                view = it,
                title = tourTitle,
                subtitle = tourSubtitle
            )
        }
        tourManager?.doneLabelRes = doneLabel
        tourManager?.start()
        Prefs.putBoolean(CRYSTAL_TOUR_SHOWN, true)
    }

    companion object {
        private const val CRYSTAL_TOUR_SHOWN = "is_showing_crystal_tour"
    }

}
