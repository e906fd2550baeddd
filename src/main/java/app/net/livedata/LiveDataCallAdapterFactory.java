/*
 * Tells Retrofit how to build service methods that return LiveData<ApiResource<X>>. Other return
 * types are declined, and a LiveData of anything else is rejected with an exception.
 */
package app.net.livedata;

import androidx.lifecycle.LiveData;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {


    @Override
    public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            // Returning null means "not handled here", which lets Retrofit ask the next registered
            // factory.
            return null;
        }
        // For LiveData<ApiResource<User>>, observableType is ApiResource<User> and bodyType below
        // is User, the type Retrofit then converts the body into.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        if (rawObservableType != ApiResource.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }
}
