/*
 * Turns each fetch Resource of instruction data into view model LiveData updates and a row list
 * for the screen. ERROR, LOADING and SUCCESS each set the view model's closeEvent, and SUCCESS
 * also publishes the header image, title, bottom button, mapped rows, per-snippet handling and a
 * text-field check. Statuses other than these three change nothing.
 */
package app.instructions.ui

import com.library.zomato.ordering.instructions.data.InstructionsFetchResponse
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImplSpecialInlinedApplyLambda1x1
import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.textfield.TextFieldData
import app.analytics5.ConsumableEvent
import app.config.token.NetworkUtils
import app.utils.ResourceUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import unnamed.ClickInvoker

class InstructionFetchObserver<T>(
    private val resultLiveData: MediatorLiveData<T>,
    val viewModel: InstructionViewModel
):Observer<Resource<InstructionsFetchResponse>> {
    override fun onChanged(t: Resource<InstructionsFetchResponse>) {
        when(t.status){
            Resource.Status.ERROR -> {
                // Retry listener built from this observer; it is used only by the overlay's
                // refresh click in the no-message branch.
                val retryListener = InstructionVMImplSpecialInlinedApplyLambda1x1(this)
                viewModel.run {
                    // A blank or null message counts as absent, so a whitespace-only error falls
                    // through to the overlay branch instead of the header text.
                    with(t.message?.takeIf{it.isNotBlank()}){
                        closeEvent.value = false
                        if(this != null) {
                            (headerText as MutableLiveData<String>).value = this
                        } else {
                            val overlayData = NitroOverlayData()
                            // Connectivity picks the overlay variant: connected gives ncvType 1
                            // with ClickInvoker(0, ...), disconnected gives ncvType 0 with
                            // ClickInvoker(1, ...), and both share the same retry listener.
                            if (NetworkUtils.isNetworkConnected(ResourceUtils.getContext())){
                                overlayData.run {
                                    ncvType = 1
                                    ncvRefreshClickListener = ClickInvoker(0, retryListener)
                                }
                            } else {
                                overlayData.run {
                                    ncvType = 0
                                    ncvRefreshClickListener = ClickInvoker(1, retryListener)
                                }
                            }
                            overlayData.run {
                                sizeType = 1
                                overlayType = 1
                            }
                            this@run.overlayData.value = overlayData
                        }
                    }
                }
            }
            // Loading shows an overlay with overlayType 0 and sets closeEvent true; a later
            // SUCCESS replaces it with another overlayType 0 overlay and sets closeEvent false.
            Resource.Status.LOADING -> {
                val data = NitroOverlayData()
                data.overlayType = 0
                viewModel.overlayData.value = data
                viewModel.closeEvent.value = true
            }
            Resource.Status.SUCCESS -> {
                t.data?.let { response ->
                    viewModel.run {
                        response.postbackParams
                        response.header?.let { header ->
                            header.image?.let { imageToSet ->
                                imageData.value = imageToSet
                            }
                        }
                        response.bottomButton?.let { buttonAction.value = ConsumableEvent(it) }
                        response.header?.let { header ->
                            titleText.value = ConsumableEvent(header.title)
                        }
                        val data = NitroOverlayData()
                        data.overlayType = 0
                        viewModel.overlayData.value = data
                        closeEvent.value = false
                        resultLiveData.value = rvMapper.toRvData(response) as T
                    }
                }
                // Runs even when data is null; the safe calls then skip snippet handling, and only
                // the text-field check still runs.
                viewModel.apply {
                    val data = t.data
                    data?.items?.filter{it.snippetConfig?.shouldHide != true}?.forEach {
                        handleSnippetItems(it)
                    }
                    data?.footerData?.let{handleSnippetItems(it)}

                    (t.data?.footerData?.takeIf{it.snippetData is ChooseOneSnippetType1Data})?.let{
                        chooseOneData.value = it.snippetData as ChooseOneSnippetType1Data
                    }
                    // true only when no text field is empty or longer than its max length
                    with(formFieldMap.values.filterIsInstance<TextFieldData>().firstOrNull {
                        val maxLength = it.maxTextLength
                        val textLength = it.text?.text
                        // textLength holds the text itself, not a length. With maxTextLength 5 and
                        // text "abcdef" (6 chars) the field matches, firstOrNull is non-null, and
                        // false is emitted. A field with a null maxTextLength matches only when
                        // its text is empty.
                        textLength.isNullOrEmpty() || (maxLength != null && (textLength?.length ?: 0) > maxLength)
                    } == null){
                        loadingState.value = ConsumableEvent(this)
                    }
                }
            }
            else -> { /*Do nothing*/ }
        }
    }
}
