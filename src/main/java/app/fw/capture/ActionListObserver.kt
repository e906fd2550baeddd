/*
 * Observes a list of action snippets and shows the matching views in the capture fragment. Each
 * non-null list first hides both the header and the empty-state view. Each SnippetActionButtonData
 * is then given to the action-button view model and shows the header. Each SnippetTwoTextData is
 * given to the two-text view model and shows the empty state.
 */
package app.fw.capture

import android.view.View
import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.personalinfo.view.BaseCaptureInfoFragment
import com.library.tonguestun.faworderingsdk.viewrender.snippetactionbutton.SnippetActionButtonData
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ActionListObserver<T>(val fragment: BaseCaptureInfoFragment<*>) : Observer<List<UniversalRvData>?> {
    override fun onChanged(actionList: List<UniversalRvData>?) {
        // A null list leaves every view as it was, while an empty list leaves both views hidden.
        actionList?.also { list ->
            // Hide all action views
            fragment.binding?.emptyState?.root?.visibility = View.GONE
            fragment.binding?.header?.root?.visibility = View.GONE
            // Then show the ones the list holds
            for (action in list) {
                // Other item types are skipped. If a type appears twice, the later item wins
                // because it overwrites the view model's data.
                when (action) {
                    is SnippetActionButtonData -> {
                        fragment.actionButtonVM.apply {
                            data = action
                            notifyChange()
                        }
                        fragment.binding?.header?.root?.visibility = View.VISIBLE
                    }
                    is SnippetTwoTextData -> {
                        fragment.twoTextVM.apply {
                            data = action
                            notifyChange()
                        }
                        fragment.binding?.emptyState?.root?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
