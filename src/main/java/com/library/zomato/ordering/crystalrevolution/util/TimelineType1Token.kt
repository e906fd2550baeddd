/*
 * Gson type that CrystalJsonDeserializer uses to parse timeline_type_1 payloads into
 * TimelineDataType1.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

class TimelineType1Token : TypeToken<TimelineDataType1>()
