/*
 * Exposes a FormRepo to the view as UI-ready streams: loadForm and submitPost forward non-null
 * requests, errorMessages turns post results into toast text, and overlayData merges get and post
 * results into one overlay state. Each call to errorMessages or overlayData builds a new LiveData
 * over the repository's streams.
 */
package app.form.viewmodel

import androidx.lifecycle.LiveData
import app.edition.overlay.EditionOverlayHelper
import app.form.repo.FormRepo
import app.utils.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.base.models.FormGetRequestModel
import com.zomato.library.edition.form.base.models.FormPostRequestModel
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class FormViewModel<GetRequest : FormGetRequestModel, GetResponse : APIResponseInterface, PostRequest : FormPostRequestModel, PostResponse : APIResponseInterface>(
    val repo: FormRepo<GetRequest, GetResponse, PostRequest, PostResponse>) {

    /**
     * A null request does nothing, and no loading state is posted.
     */
    fun loadForm(model: GetRequest?) {
        model?.let {
            repo.fetchForm(it)
        }
    }

    fun errorMessages(): LiveData<String?> {
        // Only post results feed this stream; get errors surface in the overlay instead.
        return androidx.lifecycle.Transformations.map(repo.postResults()) { ErrorMessageMapper.apply(it) }
    }

    fun overlayData(retryAction: () -> Unit): MediatorLiveData<NitroOverlayData?> {
        // Both sources post into the same mediator, so whichever result arrives last decides the
        // overlay.
        val result = MediatorLiveData<NitroOverlayData?>()
        result.addSource(
            repo.getResults(),
            OverlayStateObserver(result, this, retryAction)
        )

        result.addSource(
            repo.postResults(),
            LoadingStateObserver(result))
        return result
    }

    fun submitPost(model: PostRequest?) {
        model?.let {
            repo.submitForm(it)
        }
    }

    internal object ErrorMessageMapper : androidx.arch.core.util.Function<Resource<out APIResponseInterface>, String?> {
        override fun apply(originResult: Resource<out APIResponseInterface>): String? {
            // Yields text only for ERROR; for example, an error without a message gives the
            // generic string, while LOADING and SUCCESS give null.
            return if (originResult.status == Resource.Status.ERROR)
                originResult.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
            else
                null
        }
    }

    /**
     * Maps get results onto the full overlay: a loading spinner, a hidden overlay on success, or
     * an error overlay whose retry calls retryAction.
     */
    private class OverlayStateObserver(
        private val result: MediatorLiveData<NitroOverlayData?>,
        private val viewModel: FormViewModel<*, *, *, *>,
        private val retryAction: () -> Unit
    ) : Observer<Any?> {
        override fun onChanged(o: Any?) {
            // The cast assumes every emission is a Resource, which holds for all values posted by
            // the callbacks and repository.
            val res = o as Resource<*>

            (res.data as APIResponseInterface?)?.backAction


            when (res.status) {
                Resource.Status.SUCCESS -> {
                    result.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(false))
                }

                Resource.Status.ERROR -> {
                    result.postValue(
                        EditionOverlayHelper.utils.createErrorOverlayData(
                            -1,
                            res.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                            "",
                            retryAction
                        )
                    )
                }

                Resource.Status.LOADING -> {
                    result.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(true))
                }

                else -> {
                    // Any status outside the three handled ones clears the overlay.
                    result.postValue(null)
                }
            }
        }

    }

    /**
     * Post results only toggle the loading overlay; an ERROR clears it, leaving the message to
     * errorMessages and the toast.
     */
    private class LoadingStateObserver(
        private val result: MediatorLiveData<NitroOverlayData?>,
    ) : Observer<Any?> {
        override fun onChanged(o: Any?) {
            val res = o as Resource<*>?

            when (res!!.status) {
                Resource.Status.SUCCESS -> result.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(false))
                Resource.Status.LOADING -> result.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(true))
                else -> result.postValue(null)
            }
        }
    }

}
