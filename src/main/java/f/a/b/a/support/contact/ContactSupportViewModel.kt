/*
 * Backs a contact-support form. Two text watchers copy the subject and message into fields and
 * recompute whether submit is allowed. The model also observes the repository's result LiveData
 * and turns its loading, success and error states into page states and one-shot events. The
 * observer is attached in init and detached in onCleared, so the repository, which can outlive the
 * model, stops calling it afterwards. The summary and device-info builders return plain text
 * assembled from the stored values.
 */
package f.a.b.a.support.contact

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.SingleLiveEvent
import app.utils.Prefs
import app.overlay.OverlayViewModel
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.library.tonguestun.faworderingsdk.support.api.models.SupportData
import com.zomato.commons.network.Resource

class ContactSupportViewModel(val supportData: SupportData?
                              , var topicName: String? = null
                              , val repository: ContactSupportRepository) : OverlayViewModel(), Observer<Resource<DataMessageResponse>> {

    // category names
    val categoryName = supportData?.question
    /**
     * Taken from answer, just as categoryName is taken from question; both are fixed at
     * construction.
     */
    val subCategoryName = supportData?.answer

    var subject: String? = null
    private var message: String? = null
    /**
     * Set to false in init, so submit stays off until a watcher reports enough text.
     */
    val submitEnabled = MutableLiveData<Boolean>()
    /**
     * Carries the server's message from a successful response, which may be null.
     */
    val responseMessage = SingleLiveEvent<String>()

    // fired after the contact request succeeds
    val submitEvent = SingleLiveEvent<Void?>()

    init {
        submitEnabled.value = false
        // observeForever needs no lifecycle owner, which is why the matching removeObserver in
        // onCleared is required.
        repository.resultLiveData.observeForever(this)
    }

    val subjectWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is stored as a null subject, which updateSubmitEnabled treats as
            // empty.
            subject = s?.toString()
            updateSubmitEnabled()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    val messageWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            message = s?.toString()
            updateSubmitEnabled()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onChanged(resource: Resource<DataMessageResponse>?) {
        when (resource?.status) {
            Resource.Status.LOADING -> {
                showLoading()
            }
            Resource.Status.SUCCESS -> {
                showContent()
                // The message is published before submitEvent fires, so its observers are notified
                // first.
                responseMessage.value = resource?.data?.data?.message
                submitEvent.value = null
            }
            Resource.Status.ERROR -> {
                showError()
            }
            // A null resource is ignored, and the page state stays as it was.
            null -> Unit
        }
    }

    /**
     * Builds a summary of the form, like
     * "Category : --
     * Sub-Category : ---
     * Message : ---"
     */
    fun buildSupportSummary(): String? {
        // Null parts are concatenated as the text null; for example, a missing category gives
        // Category : null.
        return "Category : " + supportData?.category + "\nSub-Category : " + supportData?.question + "\nMessage : " + message
    }

    fun buildDeviceInfo(): String {
        val deviceVersion = Build.VERSION.RELEASE
        val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
        val deviceId = Prefs.getAppId()

        // The device id comes from Prefs, while the app version is a fixed text rather than a
        // value read at runtime.
        return "Mobile version : " + deviceVersion +
                "\nPlatform : android" +
                "\nModel : $deviceModel" +
                "\nDevice Id : $deviceId" +
                "\nApp version : " + "3.2.7"
    }

    // visibility of the subject field: shown only for issues without a topic name
    fun getFormType(): Int {
        var formType = View.GONE
        // A non-empty topic name takes precedence over faqType: with topicName set and faqType
        // Issue, the result is still GONE.
        if (!TextUtils.isEmpty(topicName)) return View.GONE
        // The comparison is case-sensitive, so a faqType of issue leaves the field hidden.
        if (supportData?.faqType == "Issue") formType = View.VISIBLE
        return formType
    }


    /**
     * With the subject field hidden, only the message must be non-empty; when it is visible, both
     * must be, so subject Late with an empty message keeps submit disabled.
     */
    private fun updateSubmitEnabled() {
        when (getFormType()) {
            View.GONE -> {
                submitEnabled.value = !TextUtils.isEmpty(message)
            }

            else -> {
                submitEnabled.value =
                        !(TextUtils.isEmpty(subject) || TextUtils.isEmpty(message))
            }
        }
    }

    /**
     * Always builds a ContactSupportViewModel and casts it to the requested type, whatever
     * modelClass is passed.
     */
    class ContactSupportViewModelFactory(private val supportData: SupportData?
                                         , private var topicName: String? = null
                                         , private val repository: ContactSupportRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ContactSupportViewModel(supportData, topicName, repository) as T
        }

    }

    override fun onCleared() {
        repository.resultLiveData.removeObserver(this)
        super.onCleared()
    }
}
