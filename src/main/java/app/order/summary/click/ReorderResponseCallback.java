/*
 * Handles the reorder API response: it populates the returned tab, clears loading, shows the call
 * dialog, and then, based on the status and code, opens the cart, asks for confirmation, or shows
 * the server message. When the response, its body or its reorder object is missing, it goes to
 * onFailureImpl, which clears loading and dismisses the dialog if the presenter's view still
 * exists.
 */
package app.order.summary.click;

import retrofit2.Call;
import retrofit2.Response;

import app.cache.OrderDataProcessor;
import app.network.callback.BaseApiCallback;
import app.utils.ResourceHelper;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.GsonGenericReorderResponse;
import com.library.zomato.ordering.data.ZTab;

public class ReorderResponseCallback extends BaseApiCallback<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> {
    public final OrderReorderPresenter presenter;
    /**
     * Held strongly, but used only after the presenter's weak reference is found non-null.
     */
    public final OrderSummaryView view;

    public ReorderResponseCallback(OrderReorderPresenter presenter, OrderSummaryView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailureImpl(Call<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> call, Throwable t) {
        if ((presenter.viewRef != null) && (presenter.viewRef.get() != null)) {
            view.setLoading(false);
        }

        if ((presenter.viewRef != null) && (presenter.viewRef.get() != null))
            view.dismissDialog();
    }

    @Override
    public void onResponseImpl(Call<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> call, Response<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> resp) {

        if (resp != null && resp.body() != null && resp.body().getReorderResponseObj() != null) {
            GsonGenericReorderResponse genericReorderApiResponse = resp.body().getReorderResponseObj();
            ZTab tab;
            if (genericReorderApiResponse.getTab() != null) {
                tab = genericReorderApiResponse.getTab();
                OrderDataProcessor.populateTab(tab);
            } else {
                this.onFailureImpl(call, new Throwable("Failed"));
            }
            if ((presenter.viewRef != null) && (presenter.viewRef.get() != null)) {
                view.setLoading(false);
            }
            OrderReorderPresenter reorderPresenter = presenter;
            tab = genericReorderApiResponse.getTab();
            int code = genericReorderApiResponse.getCode();
            String reorderMessage = genericReorderApiResponse.getMessage();
            boolean canProceed = genericReorderApiResponse.getCanProceedOnCode2();
            String status = genericReorderApiResponse.getStatus();

            // Without a tab, only the server message is shown and handling stops here.
            if (tab == null) {
                if ((reorderPresenter.viewRef != null) && (reorderPresenter.viewRef.get() != null)) {
                    reorderPresenter.viewRef.get().showError(reorderMessage);
                }
                return;
            } else {
                if ((reorderPresenter.viewRef != null) && (reorderPresenter.viewRef.get() != null)) {
                    // The call dialog appears for every response that has a tab, before the code
                    // is checked.
                    reorderPresenter.viewRef.get().showCallDialog(tab.getUserPhone(), tab.isUserPhoneVerified(), tab.getUserPhoneCountryId());
                }
            }


            // Status "success" in any case, a non-blank tab id and a code other than 2 or 3 open
            // the cart directly; for example, "SUCCESS" with code 0 opens the cart. Code 3 is
            // checked whatever the status, and tab.getId() must be non-null because it is trimmed.
            if ("success".equalsIgnoreCase(status) && (tab.getId().trim().length() > 0) && (code != 2) && (code != 3)) {
                reorderPresenter.openCartWithTab(tab);
            } else if (code == 3) {
                if ((reorderPresenter.viewRef != null) && (reorderPresenter.viewRef.get() != null)) {
                    // The dialog's positive button calls openCartWithTab through
                    // ReorderDialogListener, and cancel only closes it.
                    reorderPresenter.viewRef.get().showCancelDialog(reorderMessage, ResourceHelper.getString(R.string.ordersdk_continue_to_place_order), ResourceHelper.getString(R.string.cancel).toUpperCase(), new ReorderDialogListener(reorderPresenter, tab));
                }
            } else if (code == 2) {
                // With code 2 the cart opens only if the server allows it, but the message is
                // shown either way.
                if (canProceed) {
                    reorderPresenter.openCartWithTab(tab);
                }

                if ((reorderPresenter.viewRef != null) && (reorderPresenter.viewRef.get() != null)) {
                    reorderPresenter.viewRef.get().showError(reorderMessage);
                }
            } else {
                // Any other outcome, such as status "failed" with code 1, shows only the server
                // message.
                if ((reorderPresenter.viewRef != null) && (reorderPresenter.viewRef.get() != null)) {
                    reorderPresenter.viewRef.get().showError(reorderMessage);
                }
            }

        } else {
            this.onFailureImpl(call, new Throwable("Failed"));
        }

    }

}
