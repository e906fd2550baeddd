package app.net.livedata;

import androidx.lifecycle.LiveData;

import ba.d0;
import ba.e;
import ba.z;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class LiveDataCallAdapterFactory extends e.a {


    @Override
    public e<?, ?> a(final Type returnType, Annotation[] annotations, z retrofit) {
        if (d0.f(returnType) != LiveData.class) {
            return null;
        }
        Type observableType = d0.e(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = d0.f(observableType);
        if (rawObservableType != ApiResource.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type bodyType = d0.e(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }
}
