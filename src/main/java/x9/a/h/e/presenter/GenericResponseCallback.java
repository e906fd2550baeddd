/*
 * Turns a server reply into updates on the card edit screen. Transport failures and unusable
 * replies show "Network Error". A success status shows the server message, stops loading and
 * closes the screen, a failed status shows the server message, and any other status shows a
 * generic error string. The callback must be an ErrorPresenter, because every path casts it to one
 * to reach the error display or, on success, its host's view.
 */
package x9.a.h.e.presenter;

import android.content.res.Resources;

import retrofit2.Call;
import retrofit2.Response;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.request.GenericResponseContainer;

import app.network.ApiCallback;

public class GenericResponseCallback extends ApiCallback<GenericResponseContainer> {
    public final ErrorCallback callback;
    public final Resources resources;

    public GenericResponseCallback(EditCardPresenter presenter, ErrorCallback callback, Resources resources) {
        this.callback = callback;
        this.resources = resources;
    }

    @Override
    public void onResponse(Call<GenericResponseContainer> call, Response<GenericResponseContainer> response) {
        // The checks run in this order so body() and its container are never dereferenced when
        // absent.
        if (response == null || response.body() == null || !response.isSuccessful() || response.body().getResponseContainer() == null) {
            ((ErrorPresenter) callback).showError("Network Error");
            return;
        }

        String status = response.body().getResponseContainer().getStatus();
        String message = response.body().getResponseContainer().getMessage();

        // Status matching ignores case, so SUCCESS or Failed count too.
        if ("success".equalsIgnoreCase(status)) {
            CardView2 view = ((ErrorPresenter) callback).host.viewRef.get();
            if (view == null) {
                return;
            }
            view.showError(message);
            view.setLoading(false);
            view.close();
        } else if ("failed".equalsIgnoreCase(status)) {
            ((ErrorPresenter) callback).showError(message);
        } else {
            ((ErrorPresenter) callback).showError(resources.getString(R.string.payments_generic_error_message));
        }

    }

    @Override
    public void onFailure(Call<GenericResponseContainer> call, Throwable t) {
        ((ErrorPresenter) callback).showError("Network Error");
    }
}
