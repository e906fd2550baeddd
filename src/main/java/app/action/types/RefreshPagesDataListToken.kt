/*
 * Subclassing TypeToken keeps the element type of List<RefreshPagesData> for Gson.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.RefreshPagesData

class RefreshPagesDataListToken : TypeToken<List<RefreshPagesData>>()
