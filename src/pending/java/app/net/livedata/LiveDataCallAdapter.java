package app.net.livedata;

import ba.d;
import ba.e;

import java.lang.reflect.Type;

public class LiveDataCallAdapter<R> implements e<R, Object> {
    public final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return responseType;
    }

    @Override
    public Object b(d call) {
        return new LiveDataCall(this, call);
    }
}
