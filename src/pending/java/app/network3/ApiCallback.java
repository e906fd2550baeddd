package app.network3;

import ba.d;
import ba.f_2;
import ba.y;

import common.ui.base.helpers.CoroutineUtils;

/**
 * Sends both outcomes to subclass hooks; failures are also logged.
 */
public abstract class ApiCallback<T> implements f_2<T> {
    @Override
    public void onResponse(d<T> call, y<T> response) {
        handleResponse(call, response);
    }

    @Override
    public void onFailure(d<T> call, Throwable t) {
        handleFailure(call, t);
        // Logs the request path after the subclass hook, and only when call, request and URL are
        // all non-null.
        if (call != null && call.request() != null && call.request().url() != null)
            CoroutineUtils.logEvent("SDKAPICallFailure", call.request().url().encodedPath(), t.getMessage());
    }

    public abstract void handleResponse(d<T> call, y<T> response);

    public abstract void handleFailure(d<T> call, Throwable t);
}
