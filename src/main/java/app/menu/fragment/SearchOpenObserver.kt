/*
 * Any emission, whatever its value, replaces the root container with a new search fragment that
 * shares the menu's view model. The transaction is added to the back stack, so Back returns to the
 * menu.
 */
package app.menu.fragment

import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.menu.search.MenuSearchFragment
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment

internal class SearchOpenObserver<T>(private val fragment: MenuFragment)
    : Observer<T> {
    override fun onChanged(response: T) {
        fragment.activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.root,
                    MenuSearchFragment(fragment.viewModel), "MenuSearchFragment")
            addToBackStack(null)
            commit()
        }
    }
}
