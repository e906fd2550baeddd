package app.refund.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.SingleLiveEvent
import app.core.application.red.screens.common.action.ActionWrapper
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.b.b.a.tracking.TrackingHolder

/**
 * What the membership refund page reads from its view model: the page's state, its loading, the
 * membership cancel that the page's own action starts, and tap tracking.
 */
interface RefundViewModelContract {
    fun getTitleLiveData(): LiveData<ZTextData>
    fun getItemsLiveData(): LiveData<List<UniversalRvData>>
    fun getOverlayLiveData(): MutableLiveData<NitroOverlayData>
    fun getBottomContainerLiveData(): LiveData<RefundMembershipBottomContainerData>
    fun getCancelResponse(): SingleLiveEvent<CancelMembershipRespone>
    fun loadPage()
    fun cancelMembership(actionData: ActionWrapper)
    fun trackTap(trackData: TrackingHolder?)
}
