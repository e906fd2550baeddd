/*
 * Callback that adds or updates a recycler-view data item at a position.
 */
package app.ui.listener2;

import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

public interface RvDataListener {
  void onItemAdded(int position, UniversalRvData data);
  void onItemUpdated(int position, UniversalRvData newData,boolean onlyData);
}
