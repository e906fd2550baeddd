/*
 * Kotlin callback that reports a Long review-id result for a stored draft to the upload listeners.
 */
package app.eventbus;

import com.zomato.library.garsario.model.Draft;

import kotlin.jvm.functions.Function1;

public final class DraftLongCallback implements Function1 {
  public final Draft draft;
  public final int resId;
  public final String label;
  public final int type;

  @Override
  public final Object invoke(Object value) {
    int type = this.type;
    String label = this.label;
    int resId = this.resId;
    Draft draft = this.draft;
    Long reviewId = (Long) value;
    // label must parse as a decimal int or Integer.valueOf throws. resId fills both id slots. For
    // example, an id of 1234 gives status true and -1L gives false.
    UploadActionHelper.notifyListeners(type, Integer.valueOf(label), resId, draft, resId, reviewId.longValue() != -1L, "");
    return null;
  }

  public DraftLongCallback(int type, String label, int resId, Draft draft) {
    this.type = type;
    this.label = label;
    this.resId = resId;
    this.draft = draft;
  }
}
