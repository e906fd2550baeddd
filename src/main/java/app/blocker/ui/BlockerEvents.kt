/*
 * Contract for a blocker UI: an optional text watcher, nullable LiveData for errors, loading,
 * results and overlay data, and show and hide calls.
 */
package app.blocker.ui

import android.text.TextWatcher
import androidx.lifecycle.LiveData
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.MutableLiveData

interface BlockerEvents {

    fun getWatcher() : TextWatcher?
    fun getErrorEvents() : MutableLiveData<Boolean>?
    fun getLoadingEvents() : MutableLiveData<Boolean>?
    fun getResultEvents() : MutableLiveData<Pair<Int,String>>?

    fun getOverlayData() : LiveData<NitroOverlayData?>?

    fun show()

    fun hide()


}
