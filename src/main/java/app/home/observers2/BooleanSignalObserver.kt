/*
 * Observes a Boolean LiveData and, on every emission including null, refreshes the home fragment's
 * lifecycle observer.
 */
package app.home.observers2

import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import androidx.lifecycle.Observer

class BooleanSignalObserver<T> constructor(
    private val homeFragment: FWHomeFragment
) : Observer<Boolean> {

    override fun onChanged(b: Boolean?) {
        homeFragment.lifecycleObserver.refresh()
    }
}
