/*
 * Builds ViewModels from a supplied lambda, ignoring the requested class and casting whatever the
 * lambda returns.
 */
package app.util3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CreatorViewModelFactory<T>(val creator: () -> T) : ViewModelProvider.Factory {
  override fun <T: ViewModel> create(modelClass: Class<T>): T {
    return creator.invoke() as T
  }
}
