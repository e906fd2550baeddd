package app.action.types

import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.google.gson.reflect.TypeToken

/**
 * The token captures List<DailyMenuItem> for next_page_data_daily_menu.
 */
class DailyMenuItemListToken : TypeToken<List<DailyMenuItem>>()
