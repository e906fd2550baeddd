/*
 * Marker type for recycler items, making each of them Java-serializable.
 */
package com.zomato.ui.lib.utils.rv.data

import java.io.Serializable

interface UniversalRvData : Serializable
