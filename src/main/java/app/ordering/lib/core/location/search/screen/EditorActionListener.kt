package app.ordering.lib.core.location.search.screen

import android.view.KeyEvent
import android.widget.TextView
import app.utils.KeyboardHelper
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** The keyboard's done key closes the keyboard; the results already follow the typed text. */
class EditorActionListener(private val fragment: LocationSearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fragment.activity?.let { KeyboardHelper.hideKeyboard(it) }
        return true
    }
}
