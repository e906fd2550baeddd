/*
 * Applies an enabled flag to the action button wherever it is shown. If the header is visible, the
 * flag goes onto the action-button view model's data. Otherwise it goes onto the first
 * SnippetActionButtonData in the adapter. The redraw is posted as a runnable and is skipped when
 * the flag already matches.
 */
package app.fw.capture

import android.view.View
import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.personalinfo.view.BaseCaptureInfoFragment
import com.library.tonguestun.faworderingsdk.viewrender.snippetactionbutton.SnippetActionButtonData

class ButtonEnabledObserver<T>(val fragment: BaseCaptureInfoFragment<*>) : Observer<Boolean> {
    override fun onChanged(isEnabled: Boolean?) {
        if(fragment.binding?.header?.root?.visibility == View.VISIBLE) {
            isEnabled?.let {
                // When the value is unchanged nothing is posted, so no extra refresh happens.
                if(fragment.actionButtonVM.data?.enabled == it)
                    return@let
                fragment.actionButtonVM.data?.enabled = it
                fragment.binding?.root?.post(ButtonRefreshRunnable(this))
            }
            return
        } else {
            for(index in 0 until fragment.adapter.itemCount) {
                if(fragment.adapter.getItem(index) is SnippetActionButtonData) {
                    val uvd = fragment.adapter.getItem(index) as? SnippetActionButtonData
                    isEnabled?.let {
                        if(uvd?.enabled == it) return@let
                        uvd?.enabled = it
                        fragment.binding?.recyclerView?.post(ItemChangedRunnable(this, index))
                    }
                    // Only the first button item is looked at, even when the flag is null.
                    break
                }
            }
        }
    }
}
