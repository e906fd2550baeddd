package com.zomato.ui.lib.uitracking

import f.b.b.a.tracking.TrackingHolder

/**
 * The tracking holder under the name some callers use: an item that carries its tracking data.
 */
typealias TrackingDataProvider = TrackingHolder
