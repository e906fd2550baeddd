/*
 * Holds a serializable list of story piggyback data together with a start index that defaults to
 * 0.
 */
package com.library.zomato.ordering.aldaNor

import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData
import java.io.Serializable

data class AldaNorPiggybackWrapper(
    val storiesData: List<ZStoryPiggybackData>,
    val currentIndex: Int = 0
) : Serializable
