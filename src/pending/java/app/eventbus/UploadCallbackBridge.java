package app.eventbus;

import app.social.network.callbacks.Listener;

public final class UploadCallbackBridge extends Listener {
  @Override
  public void onUploadStarted(int uploadId, int resId, String label, Object object) {
    UploadActionHelper.notifyListenersStarted(uploadId, resId, label, object);
  }

  @Override
  public void onUploadFinished(int type, int label, int resId, Object firstObj, int secondMid, boolean status, String message) {
    UploadActionHelper.notifyListeners(type, label, resId, firstObj, secondMid, status, message);
  }
}
