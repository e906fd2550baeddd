/*
 * Gson type token that carries RiderRatingSnippetData as a runtime type for parsing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData

class RiderRatingSnippetDataToken : TypeToken<RiderRatingSnippetData>()
