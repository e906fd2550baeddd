/*
 * ContentObservable listener that passes started events and finished events, with every argument
 * unchanged, to the matching UploadActionHelper notify methods.
 */
package app.eventbus;

import app.review.observable.ContentObservable;

public final class UploadCallbackBridge extends ContentObservable.ContentListener {
  @Override
  public void onLabeledEvent(int uploadId, int resId, String label, Object object) {
    UploadActionHelper.notifyListenersStarted(uploadId, resId, label, object);
  }

  @Override
  public void onEvent(int type, int label, int resId, Object firstObj, int secondMid, boolean status, String message) {
    UploadActionHelper.notifyListeners(type, label, resId, firstObj, secondMid, status, message);
  }
}
