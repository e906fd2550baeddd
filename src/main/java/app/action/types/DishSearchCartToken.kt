/*
 * Captures DishSearchCartDataModel for Gson; resolveType returns it for add_item_to_menu.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.DishSearchCartDataModel

class DishSearchCartToken : TypeToken<DishSearchCartDataModel?>()
