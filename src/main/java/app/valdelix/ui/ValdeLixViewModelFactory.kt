/*
 * Builds the screen's view model by creating a Retrofit service, wrapping it in the repository,
 * giving the repository and a weak reference to the activity to the helper, and then passing the
 * helper and the activity's next-page data to the view model.
 */
package app.valdelix.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixHelperImpl
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixVMImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

class ValdeLixViewModelFactory(val activity: ValdeLixActivity) :
        ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService: ValdeLixService =
                RetrofitHelper.createService(ValdeLixService::class.java)
        val repository = ValdeLixRepositoryImpl(apiService)
        // The weak reference keeps the helper from holding the activity in memory.
        val helperImpl = ValdeLixHelperImpl(WeakReference(activity), repository)
        val vm = ValdeLixVMImpl(activity.nextPageData, helperImpl)
        // The cast is unchecked, so this view model is returned whatever class is requested.
        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
