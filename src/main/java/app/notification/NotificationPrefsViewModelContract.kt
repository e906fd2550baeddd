package app.notification

import androidx.lifecycle.LiveData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * What the notification preferences page reads from its view model: the category rows, the page's
 * title and subtitle, the overlay state (a NitroOverlayData overlay type: 0 hidden, 1 error with
 * retry, 3 shimmer), a message for a failed load or save, and whether toggles changed since the
 * last load or save.
 */
interface NotificationPrefsViewModelContract {
    val pageData: LiveData<List<UniversalRvData>>?
    val titleData: LiveData<TextData?>
    val subtitleData: LiveData<TextData?>
    val errorData: LiveData<String?>
    val overlayState: LiveData<Int>

    fun hasUnsavedChanges(): LiveData<Boolean>

    fun fetchData()

    /** Sends the toggles' states to the server. */
    fun saveChanges()
}
