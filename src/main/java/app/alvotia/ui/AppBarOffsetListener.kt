/*
 * Refreshes one data-binding property of the activity's RedUnlockViewModel on every app bar offset
 * change, whatever the offset.
 */
package app.alvotia.ui

import app.red.unlock.RedUnlockViewModel
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(private val activity: GoldUnlockActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Hard cast: the activity's view model must be a RedUnlockViewModel or this throws.
        val viewModel = activity.viewModel as RedUnlockViewModel
        appBarLayout.totalScrollRange
        // 489 is the data-binding property id that gets refreshed
        viewModel.notifyPropertyChanged(489)
    }
}
