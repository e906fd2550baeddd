/*
 * Retrofit callback for the bundle download. A successful reply with a body is streamed into
 * BundleConfig.saveToDisk, while an unsuccessful reply or a transport failure is reported through
 * the config's callback cast to ErrorCallback.
 */
package app.ota;

import retrofit2.Call;
import retrofit2.Response;

import app.chat.MainThreadExecutor.ErrorCallback;

import okhttp3.ResponseBody;

import app.network.callback.BaseApiCallback;

public class BundleDownloadCallback extends BaseApiCallback<ResponseBody> {

    public final BundleConfig config;

    public BundleDownloadCallback(BundleConfig config) {
        this.config = config;
    }

    @Override
    public void onResponseImpl(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A missing body is treated the same as an HTTP error.
        if (response.isSuccessful() && response.body() != null) {
            this.config.saveToDisk(response.body().byteStream());
        } else {
            ((ErrorCallback) config.callback).onFailure("server contact failed");
        }
    }

    @Override
    public void onFailureImpl(Call<ResponseBody> call, Throwable throwable) {
        ((ErrorCallback) config.callback).onFailure(throwable.getMessage());
    }

}
