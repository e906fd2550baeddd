package app.net.livedata;

import androidx.lifecycle.LiveData;

import ba.d;
import ba.f_2;
import ba.y;

import java.util.concurrent.atomic.AtomicBoolean;

public class LiveDataCall<T> extends LiveData<ApiResource<T>> {

    public final d<T> call;
    public AtomicBoolean started = new AtomicBoolean(false);

    public LiveDataCall(LiveDataCallAdapter<T> callAdapter, d<T> call) {
        this.call = call;
    }



    @Override
    public void onActive() {
        super.onActive();
        if (started.compareAndSet(false, true)) {

            call.U(new f_2<T>() {
                @Override
                public void onFailure(d<T> call, Throwable t) {
                    postValue(new ApiResource<>((Throwable) t));
                }

                @Override
                public void onResponse(d<T> call, y<T> response) {
                    postValue(new ApiResource<>(response));
                }
            });
        }
    }
}
