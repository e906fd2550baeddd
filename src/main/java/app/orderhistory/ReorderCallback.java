/*
 * Handles the reorder API reply for one order card. A missing response, body or reorder object
 * goes to onFailureImpl, which hides the loader and shows an error keyed by the card's tab id when
 * the view exists. Otherwise a returned tab is stored through OrderDataProcessor and the tab
 * selection is tracked. The presenter's openReorderCart then chooses between cart, confirmation
 * and message.
 */
package app.orderhistory;

import com.library.zomato.ordering.data.GsonGenericReorderResponse;
import com.library.zomato.ordering.data.GsonGenericReorderResponse.GsonGenericReorderResponseContainer;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;

import app.cache.OrderDataProcessor;
import app.network.callback.BaseApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public class ReorderCallback extends BaseApiCallback<GsonGenericReorderResponseContainer> {
    public final OrderItemCardData orderItemCardData;
    public final OrderHistoryPresenter presenter;

    public ReorderCallback(OrderHistoryPresenter orderHistoryPresenter, OrderItemCardData orderItemCardData) {
        this.presenter = orderHistoryPresenter;
        this.orderItemCardData = orderItemCardData;
    }

    @Override
    public void onFailureImpl(Call<GsonGenericReorderResponseContainer> apiCall, Throwable th) {
        if (this.presenter.view != null) {
            this.presenter.view.hideLoader();
            this.presenter.view.showError(this.orderItemCardData.getTabId());
        }
    }

    @Override
    public void onResponseImpl(Call<GsonGenericReorderResponseContainer> apiCall, Response<GsonGenericReorderResponseContainer> response) {
        if (response == null || response.body() == null || response.body().getReorderResponseObj() == null) {
            onFailureImpl(apiCall, new Throwable("Failed"));
            return;
        }
        GsonGenericReorderResponse reorderResponseObj = response.body().getReorderResponseObj();
        // Without a tab the failure path runs and the method still carries on, so openReorderCart
        // receives null and only shows the server message.
        if (reorderResponseObj.getTab() != null) {
            OrderDataProcessor.populateTab(reorderResponseObj.getTab());
        } else {
            onFailureImpl(apiCall, new Throwable("Failed"));
        }
        this.presenter.view.trackTabSelected(this.orderItemCardData.getTabId());
        this.presenter.openReorderCart(reorderResponseObj.getTab(), reorderResponseObj.getCode(), reorderResponseObj.getMessage(), reorderResponseObj.getCanProceedOnCode2(), reorderResponseObj.getStatus());
    }
}
