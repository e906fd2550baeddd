/*
 * Retrofit callback base that hands responses and failures to the two abstract hooks subclasses
 * implement, and also logs each failure.
 */
package app.network3;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.base.android.utils.CoroutineUtils;

public abstract class ApiCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        handleResponse(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handleFailure(call, t);
        // Subclass handling runs first; the event is logged only when the call, its request and
        // its URL are all non-null, sending the URL's encoded path and the throwable's message.
        if (call != null && call.request() != null && call.request().url() != null)
            CoroutineUtils.logEvent("SDKAPICallFailure", call.request().url().encodedPath(), t.getMessage());
    }

    public abstract void handleResponse(Call<T> call, Response<T> response);

    public abstract void handleFailure(Call<T> call, Throwable t);
}
