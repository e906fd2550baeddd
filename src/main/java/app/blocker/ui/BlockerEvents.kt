package app.blocker.ui

import android.text.TextWatcher
import androidx.lifecycle.LiveData
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.MutableLiveData as t

/**
 * Event streams and overlay state for a blocker screen, plus commands to show or hide it.
 */
interface BlockerEvents {

    fun getWatcher() : TextWatcher?
    fun getErrorEvents() : t<Boolean>?
    fun getLoadingEvents() : t<Boolean>?
    fun getResultEvents() : t<Pair<Int,String>>?

    fun getOverlayData() : LiveData<NitroOverlayData?>?

    fun show()

    fun hide()


}
