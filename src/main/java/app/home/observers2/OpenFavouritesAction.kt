/*
 * On each emitted value, opens the favourites item screen with the active counter count; the
 * emitted string is ignored.
 */
package app.home.observers2

import android.app.Activity
import com.library.tonguestun.faworderingsdk.favourites.FwFavouritesItemActivity
import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import androidx.lifecycle.Observer

class OpenFavouritesAction(private val fragment: FWHomeFragment) : Observer<String> {
    override fun onChanged(data: String) {
        FwFavouritesItemActivity.launch(fragment.activity as Activity, fragment.viewModel.activeCounterCount)
    }
}
