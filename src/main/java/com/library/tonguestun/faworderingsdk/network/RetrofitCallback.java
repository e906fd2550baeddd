package com.library.tonguestun.faworderingsdk.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit callback of the ordering SDK: a successful response with a body goes to onSuccess;
 * an unsuccessful status, an empty body or a failed call goes to onError.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    public abstract void onSuccess(T response);

    public abstract void onError(Throwable e);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            onSuccess(body);
        } else {
            onError(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t);
    }
}
