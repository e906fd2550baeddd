/*
 * Gson type token that carries RestaurantRatingSnippetData as a runtime type for JSON parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData

class RestaurantRatingSnippetDataToken : TypeToken<RestaurantRatingSnippetData>()
