/*
 * Observes menu resources and reacts to each one. Success posts the row list to the screen after a
 * delay, error shows the no-content view with a retry action, and loading is ignored.
 */
package restaurant.obp.menu

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuResourceObserver<T>(
    val fragment: ObpBaseFragment
) : Observer<Resource<T>> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(resource: Resource<T>) {
        when(resource.status) {
            // The data is assumed to be a list of UniversalRvData. Null data posts nothing, so the
            // shimmer stays visible.
            Resource.Status.SUCCESS -> (resource.data as List<UniversalRvData>?)?.apply {
                // Handler() binds to the current thread's Looper, and the rows replace the shimmer
                // 700 ms later.
                Handler().postDelayed(DelayedResultRunnable(this, this@MenuResourceObserver), 700L)
            }
            Resource.Status.ERROR -> fragment.binding?.noContentView?.apply {
                visibility = View.VISIBLE
                // This throws if the fragment has no presenter at the time of the error.
                setNoContentViewType(fragment.presenter!!.noContentViewType)
                setOnRefreshClickListener(RetryClickListener(this@MenuResourceObserver))
            }
            Resource.Status.LOADING -> {
                // No op
            }
        }
    }

}
