/*
 * Builds the row lists for settings list screens: page header data followed by list item data,
 * each row taking its text from string resources and carrying an integer id. The results are kept
 * in public static fields that the builders overwrite, so a caller holding a list from an earlier
 * call keeps the old object.
 */
package app.settings.account.items;

import com.application.zomato.R;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingsItemsProvider {
  public static List<CustomRecyclerViewData> personalItems;
  public static List<CustomRecyclerViewData> securityItems;
  public static List<CustomRecyclerViewData> otherItems;
  public static List<CustomRecyclerViewData> privacyItems;
  public static List<CustomRecyclerViewData> dangerItems;
  public static List<CustomRecyclerViewData> items;
  public static List<CustomRecyclerViewData> allReasonItems;
  public static List<CustomRecyclerViewData> commentItems;
  public static List<CustomRecyclerViewData> notificationItems;
  public static List<CustomRecyclerViewData> appIssueItems;
  public static List<CustomRecyclerViewData> finalDeleteItems;

  /**
   * The last page of the account deletion: a header, the row that deletes the account (item id 8)
   * and the row that goes back to the settings (item id 3); each call replaces the static list.
   */
  public static List<CustomRecyclerViewData> getFinalDeleteItems() {
    finalDeleteItems = new ArrayList<>();
    finalDeleteItems.add(new NitroPageHeaderData(ResourceHelper.getString(R.string.delete_account_final_title),
        ResourceHelper.getString(R.string.delete_account_final_subtitle)));
    NitroListItemData deleteItem =
        new NitroListItemData(ResourceHelper.getString(R.string.delete_account_final_delete), "", 8);
    deleteItem.showArrow = true;
    deleteItem.clickable = true;
    finalDeleteItems.add(deleteItem);
    NitroListItemData backItem =
        new NitroListItemData(ResourceHelper.getString(R.string.delete_account_final_back), "", 3);
    backItem.showArrow = true;
    backItem.clickable = true;
    finalDeleteItems.add(backItem);
    // The returned list is the same object stored in finalDeleteItems, so any change the caller
    // makes to it also shows through the static field.
    return finalDeleteItems;
  }

  /**
   * Builds the main settings list and reassigns the static items field: a title header, then two
   * toggle rows with ids 12 and 13.
   */
  public static List<CustomRecyclerViewData> buildItems() {
    items = new ArrayList<>();
    NitroPageHeaderData header = new NitroPageHeaderData(ResourceHelper.getString(R.string.settings_title), ResourceHelper.getString(R.string.settings_sub_title));

    items.add(header);

    NitroListItemData toggleItem_1 =
        new NitroListItemData(ResourceHelper.getString(R.string.mute), "", 12);
    // Both toggles start unchecked, with visible set to false; each call rebuilds them, so checked
    // or visible state set on an earlier list is not carried over.
    toggleItem_1.checked = false;
    toggleItem_1.visible = false;
    // The two rows are given different types through setType: 5 here and 14 for the second row.
    toggleItem_1.setType(5);
    items.add(toggleItem_1);

    NitroListItemData toggleItem_2 =
        new NitroListItemData(ResourceHelper.getString(R.string.dark_mode), "", 13);
    toggleItem_2.checked = false;
    toggleItem_2.visible = false;
    toggleItem_2.setType(14);
    items.add(toggleItem_2);

    return items;
  }
}
