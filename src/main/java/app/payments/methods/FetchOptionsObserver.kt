/*
 * Handles the options fetch. On success it builds the sectioned list into mergedItems and then
 * starts the wallet fetch, whose result WalletApiCallback hands to the repository, so wallets are
 * requested only after the sections arrive.
 */
package app.payments.methods

import app.network.wrapper.ResponseWrapper
import x9.a.h.paymentoptions.items.PaymentOptionItem
import app.sections.SectionsResponse
import app.util3.PaymentsSdkState
import app.paymentflow.PaymentsConfig
import androidx.lifecycle.Observer
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes

class FetchOptionsObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {
    override fun onChanged(t: T) {
        val resource = t as Resource<ResponseWrapper<SectionsResponse>>
        // status ordinals: 0 success, 1 error, 2 loading
        when (resource.status.ordinal) {
            0 -> {
                viewModel.hideDialog()
                // A null payload sets mergedItems to null rather than keeping the old list.
                viewModel.mergedItems.value = resource.data?.let { data ->
                    val curator = viewModel.listCurator
                    val list = ArrayList<PaymentOptionItem>()
                    data.response?.sections?.let { sections ->
                        var index = 0L
                        // Each section adds a divider, a fallback item, its own items, then a
                        // header, tagged with its position; two sections use indexes 0 and 1. A
                        // null section.data adds no items.
                        for (section in sections) {
                            curator.addThinDivider(list, index)
                            curator.addFallbackItem(list, index, section.title, section.subtitle, section.image)
                            curator.addSectionItems(list, section.data ?: ArrayList())
                            curator.addHeader(list, index, section.moreDataText)
                            index += 1L
                        }
                    }
                    list
                }
                val formBody = FormBody.Builder().apply {
                    // Only the MANAGE page adds payment_settings_page=1; other pages send an empty
                    // form.
                    if (viewModel.pageType == PaymentOptionsPageTypes.MANAGE) {
                        PaymentsConfig.addFormFieldIfPresent(this, "payment_settings_page", "1")
                    }
                }.build()
                viewModel.repository.apply {
                    // Loading is published before the call is enqueued, so wallet observers see
                    // loading first.
                    _walletData.value = Resource.loading()
                    PaymentsSdkState.globalService.fetchAllWallets(formBody).enqueue(WalletApiCallback(viewModel.repository))
                }
            }
            // A failed fetch shows the dialog and stops the loader instead of posting a message.
            1 -> {
                viewModel.dialogState.setValue(true)
                viewModel.loadingState.setValue(false)
            }
            2 -> viewModel.showLoading()
        }
    }

}
