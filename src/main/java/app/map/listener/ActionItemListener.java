/*
 * Callback interface that receives an ActionItemData through onAction.
 */
package app.map.listener;

import com.zomato.ui.lib.data.action.ActionItemData;

public interface ActionItemListener {
    void onAction(ActionItemData actionItem);
}
