/*
 * Turns a Retrofit Call into a LiveData of ApiResource. The request is sent the first time the
 * LiveData gains an active observer, and a single result is posted, built from either the response
 * or the failure.
 */
package app.net.livedata;

import androidx.lifecycle.LiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.atomic.AtomicBoolean;

public class LiveDataCall<T> extends LiveData<ApiResource<T>> {

    public final Call<T> call;
    public AtomicBoolean started = new AtomicBoolean(false);

    public LiveDataCall(LiveDataCallAdapter<T> callAdapter, Call<T> call) {
        this.call = call;
    }



    @Override
    public void onActive() {
        super.onActive();
        // compareAndSet lets the request be enqueued only once, even if the LiveData goes inactive
        // and active again; later observers receive the stored value.
        if (started.compareAndSet(false, true)) {

            call.enqueue(new Callback<T>() {
                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // postValue is used rather than setValue because Retrofit may invoke these
                    // callbacks off the main thread.
                    postValue(new ApiResource<>((Throwable) t));
                }

                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    postValue(new ApiResource<>(response));
                }
            });
        }
    }
}
