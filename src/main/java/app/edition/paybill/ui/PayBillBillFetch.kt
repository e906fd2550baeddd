package app.edition.paybill.ui

import app.edition.router.EditionDeepLinkRouter
import com.zomato.commons.network.Resource

/**
 * Loads the pay-bill page: loading is posted first, then [PayBillFetchCallback] posts the bill or
 * the failure to [PayBillViewModel.billLiveData].
 */
fun PayBillViewModel.getBillData(model: PayBillEmptyMarker) {
    billLiveData.postValue(Resource.loading())
    service.postPayBill(EditionDeepLinkRouter.billpayPageUrl, model).enqueue(PayBillFetchCallback(this))
}
