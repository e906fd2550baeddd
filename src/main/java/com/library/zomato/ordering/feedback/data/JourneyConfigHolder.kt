/*
 * Contract for items exposing an optional journey config, expansion flags and an optional left
 * icon.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.ui.lib.data.IconData

interface JourneyConfigHolder {

    val journeyConfig: JourneyConfig?

    var isExpanded: Boolean

    var isExpandable: Boolean

    val leftConfigIcon: IconData?
}
