/*
 * Retrofit CallAdapter that reports the body type worked out by LiveDataCallAdapterFactory and
 * wraps each call in a LiveDataCall.
 */
package app.net.livedata;

import retrofit2.Call;
import retrofit2.CallAdapter;

import java.lang.reflect.Type;

public class LiveDataCallAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call call) {
        return new LiveDataCall(this, call);
    }
}
