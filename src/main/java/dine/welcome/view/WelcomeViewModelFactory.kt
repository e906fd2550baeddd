/*
 * Builds the welcome view model over a repository made from the init model. It ignores the
 * requested class and casts the result, so it must only serve requests for
 * DineWelcomeViewModelImpl.
 */
package dine.welcome.view

import com.library.zomato.ordering.dine.welcome.data.DineWelcomeRepoImpl
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel
import dine.welcome.viewmodel.DineWelcomeViewModelImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WelcomeViewModelFactory(private val initModel: DineWelcomeInitModel,) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = DineWelcomeViewModelImpl(DineWelcomeRepoImpl(initModel))
        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
