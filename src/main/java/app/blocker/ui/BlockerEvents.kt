package app.blocker.ui

import android.text.TextWatcher
import androidx.lifecycle.LiveData
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.MutableLiveData as t

/**
 * Event streams and overlay state for a blocker screen, plus commands to show or hide it.
 */
interface BlockerEvents {

    val watcher : TextWatcher?
    val errorEvents : t<Boolean>?
    val loadingEvents : t<Boolean>?
    val resultEvents : t<Pair<Int,String>>?

    val overlayData : LiveData<NitroOverlayData>?

    fun show()

    fun hide()


}
