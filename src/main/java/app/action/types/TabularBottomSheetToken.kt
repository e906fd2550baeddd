/*
 * Captures TabularBottomSheetData for Gson; resolveType returns it for open_tabular_bottom_sheet.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData

class TabularBottomSheetToken : TypeToken<TabularBottomSheetData?>()
