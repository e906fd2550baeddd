/*
 * View model for one draft row. setItem stores the DraftItem and notifies bindings, the listener
 * receives open and delete requests and may be null, and colorForIndex maps an index from 1 to 5
 * to a color.
 */
package app.drafts.page;

import com.zomato.library.garsario.model.Draft;
import com.zomato.ui.lib.data.ColorData;

import app.drafts.model.DraftItem;
import ui.rv.snap.BaseViewModel;
import app.list.item.LegacyItem;

public class DraftItemViewModel extends BaseViewModel<Object> {

  public interface DraftItemListener extends LegacyItem {

    void onDraftClicked(Draft draft);

    void onDraftDeleteRequested(Draft draft);
  }

  public DraftItem item;
  public DraftItemListener listener;

  public DraftItemViewModel(DraftItemListener listener) {
    this.listener = listener;
  }

  public final ColorData colorForIndex(int i) {
    ColorData data;
    // Indexes 1 to 5 give red 500, red 400, yellow 600, green 600 and green 800. Any other index,
    // such as 0 or 6, falls back to red 500, the same as index 1.
    switch (i) {
      case 1:
        data = new ColorData("red", "500", null, null, null, null);
        break;
      case 2:
        data = new ColorData("red", "400", null, null, null, null);
        break;
      case 3:
        data = new ColorData("yellow", "600", null, null, null, null);
        break;
      case 4:
        data = new ColorData("green", "600", null, null, null, null);
        break;
      case 5:
        data = new ColorData("green", "800", null, null, null, null);
        break;
      default:
        data = new ColorData("red", "500", null, null, null, null);
    }
    return data;
  }

  @Override
  public void setItem(Object item) {
    // The cast fails for anything that is not a DraftItem; notifyChange then refreshes every bound
    // property.
    this.item = (DraftItem) item;
    notifyChange();
  }
}
