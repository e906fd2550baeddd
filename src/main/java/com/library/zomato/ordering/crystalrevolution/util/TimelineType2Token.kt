/*
 * Lets timeline_type_2 payloads parse into TimelineDataType2, a class from the
 * crystalrevolutionNew package.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2

class TimelineType2Token : TypeToken<TimelineDataType2>()
