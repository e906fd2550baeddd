package app.ota;

import ba.d;
import ba.y;

import app.chat.MainThreadExecutor.ErrorCallback;

import okhttp3.ResponseBody;

import app.network.callback.BaseApiCallback;

public class BundleDownloadCallback extends BaseApiCallback<ResponseBody> {

    public final BundleConfig config;

    public BundleDownloadCallback(BundleConfig config) {
        this.config = config;
    }

    @Override
    public void onResponseImpl(d<ResponseBody> call, y<ResponseBody> response) {
        if (response.c() && response.b != null) {
            this.config.saveToDisk(response.b.byteStream());
        } else {
            ((ErrorCallback) config.callback).onFailure("server contact failed");
        }
    }

    @Override
    public void onFailureImpl(d<ResponseBody> call, Throwable throwable) {
        ((ErrorCallback) config.callback).onFailure(throwable.getMessage());
    }

}
