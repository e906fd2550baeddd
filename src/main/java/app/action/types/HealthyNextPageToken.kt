/*
 * Captures NextPageDataHealthy for Gson; resolveType returns it for next_page_data_healthy.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy

class HealthyNextPageToken : TypeToken<NextPageDataHealthy?>()
