/*
 * Keeps the preferences page's state between the screen and the repository. fetchData turns the
 * server's categories into row data and records every toggle's state as the saved baseline. Toggle
 * callbacks from the rows change those same row objects in place, compare the current states with
 * the baseline and post a fresh list. saveChanges sends the states as "1" or "0" and, once the
 * server accepts them, makes them the new baseline; the overlay state tells the screen whether to
 * show shimmer, progress, the error view or nothing.
 */
package app.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.Callback
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.notification.NotificationPrefsCategory
import com.application.zomato.notification.data.NotificationPrefsCategoryData
import com.application.zomato.notification.data.NotificationPrefsResponse
import com.application.zomato.notification.data.NotificationSaveResponse
import com.application.zomato.notification.data.NotificationToggleItem
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The notification preferences page: loads the categories for [triggerPage], keeps the toggles'
 * states as the user flips them, and saves them. Changes are unsaved while any toggle differs
 * from the state last loaded or saved.
 */
class NotificationPrefsViewModel(
    private val repository: NotificationPrefsRepository,
    private val triggerPage: String?
) : ViewModel(), NotificationPrefsViewModelContract, NotificationToggleListener {

    /**
     * Posted as a new list copy of categories after each load or flip.
     */
    private val page = MutableLiveData<List<UniversalRvData>>()
    private val title = MutableLiveData<TextData?>()
    private val subtitle = MutableLiveData<TextData?>()
    private val error = MutableLiveData<String?>()
    private val overlay = MutableLiveData<Int>()
    /**
     * Starts false, so saveChanges sends nothing until some toggle differs from the baseline.
     */
    private val unsavedChanges = MutableLiveData(false)

    /**
     * The same objects that are posted in page; the toggle callbacks change them in place.
     */
    private var categories: List<NotificationPrefsCategoryData> = emptyList()
    /**
     * Baseline of toggle id to on/off, taken on load and after each accepted save.
     */
    private var savedStates: Map<String, Boolean> = emptyMap()

    override val pageData: LiveData<List<UniversalRvData>> get() = page
    override val titleData: LiveData<TextData?> get() = title
    override val subtitleData: LiveData<TextData?> get() = subtitle
    override val errorData: LiveData<String?> get() = error
    override val overlayState: LiveData<Int> get() = overlay

    override fun hasUnsavedChanges(): LiveData<Boolean> = unsavedChanges

    override fun fetchData() {
        // Shimmer until the reply; success hides it, failure shows the error view, whose retry
        // calls fetchData again.
        overlay.value = OVERLAY_SHIMMER
        repository.fetchPreferences(triggerPage, object : Callback<NotificationPrefsResponse> {
            override fun onSuccess(t: NotificationPrefsResponse) {
                title.value = t.title?.titleData
                subtitle.value = t.title?.subtitleData
                categories = t.categories.orEmpty().map(::toRowData)
                // The baseline is taken right after the rows are built, so a fresh load shows no
                // unsaved changes; the flag is reset as well, since a reload may follow unsaved
                // flips.
                savedStates = currentStates()
                unsavedChanges.value = false
                page.value = ArrayList(categories)
                overlay.value = OVERLAY_HIDDEN
            }

            override fun onFailure(t: Throwable?) {
                overlay.value = OVERLAY_ERROR
            }
        })
    }

    override fun saveChanges() {
        // Unchanged toggles send nothing, and neither does a second tap after an accepted save.
        if (unsavedChanges.value != true) return
        // Captured before the call, so the baseline becomes exactly what was sent even if the user
        // flips toggles meanwhile.
        val states = currentStates()
        overlay.value = OVERLAY_PROGRESS
        repository.savePreferences(states.mapValues { if (it.value) "1" else "0" }, object : Callback<NotificationSaveResponse> {
            override fun onSuccess(t: NotificationSaveResponse) {
                overlay.value = OVERLAY_HIDDEN
                // Only an explicit false is a rejection; a null status counts as accepted, and a
                // missing message falls back to the generic error.
                if (t.status == false) {
                    error.value = t.message ?: ResourceHelper.getString(R.string.error_try_again)
                } else {
                    savedStates = states
                    // Recomputed rather than set to false, since flips made while the request was
                    // out still differ from what was sent.
                    updateUnsavedChanges()
                }
            }

            override fun onFailure(t: Throwable?) {
                overlay.value = OVERLAY_HIDDEN
                // The baseline is kept, so the changes stay unsaved and can be sent again.
                error.value = ResourceHelper.getString(R.string.error_try_again)
            }
        })
    }

    /** A category's toggle turns all of its items on or off with it. */
    override fun onHeaderToggleChanged(category: NotificationPrefsCategoryData, isChecked: Boolean) {
        category.headerToggle?.isSelected = isChecked
        // Items without toggle data are skipped.
        category.toggleItems?.forEach { it.toggleData?.isSelected = isChecked }
        onTogglesChanged()
    }

    /** The category's toggle stays on while any of its items is on. */
    override fun onItemToggleChanged(category: NotificationPrefsCategoryData, item: NotificationToggleItem, isChecked: Boolean) {
        item.toggleData?.isSelected = isChecked
        if (!category.toggleItems.isNullOrEmpty()) {
            // Example: items A on and B off; turning A off leaves none on, so the header turns
            // off, and turning B on then turns it back on.
            category.headerToggle?.isSelected = category.toggleItems?.any { it.toggleData?.isSelected == true } == true
        }
        onTogglesChanged()
    }

    private fun onTogglesChanged() {
        updateUnsavedChanges()
        page.value = ArrayList(categories)
    }

    private fun updateUnsavedChanges() {
        // Example: baseline {a=true, b=false}; turning b on gives {a=true, b=true}, which differs,
        // so unsaved is true; turning it off again matches and clears it.
        val changed = currentStates() != savedStates
        // Posted only on a real change, so observers are not notified on every flip.
        if (unsavedChanges.value != changed) unsavedChanges.value = changed
    }

    /** Each toggle's id with its state; toggles without an id are not sent. */
    private fun currentStates(): Map<String, Boolean> {
        // Keeps category order, each header before its items; a repeated id keeps the state of its
        // last toggle. These keys become the saved form fields.
        val states = LinkedHashMap<String, Boolean>()
        categories.forEach { category ->
            category.headerToggle?.id?.let { states[it] = category.headerToggle?.isSelected == true }
            category.toggleItems?.forEach { item ->
                item.toggleData?.id?.let { states[it] = item.toggleData?.isSelected == true }
            }
        }
        return states
    }

    /**
     * Copies a server category into row data field by field; the toggle objects are shared, not
     * copied.
     */
    private fun toRowData(category: NotificationPrefsCategory) = NotificationPrefsCategoryData(
        titleData = category.title,
        subtitleData = category.subtitle,
        headerToggle = category.headerToggle,
        toggleItems = category.toggleItems,
        bottomSeparator = category.bottomSeparator,
        topSeparator = category.topSeparator
    )

    /**
     * Needed because the view model's constructor takes arguments that the default factory cannot
     * supply.
     */
    class Factory(
        private val repository: NotificationPrefsRepository,
        private val triggerPage: String?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NotificationPrefsViewModel(repository, triggerPage) as T
    }

    /**
     * Posted through overlayState and handed unchanged to the fragment's overlay by
     * ToggleObserver.
     */
    companion object {
        const val OVERLAY_HIDDEN = 0
        const val OVERLAY_ERROR = 1
        const val OVERLAY_PROGRESS = 2
        const val OVERLAY_SHIMMER = 3
    }
}
