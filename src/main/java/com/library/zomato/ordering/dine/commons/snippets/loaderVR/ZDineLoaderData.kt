/*
 * A recycler-list loader item that carries only its height, and items with equal height compare
 * equal.
 */
package com.library.zomato.ordering.dine.commons.snippets.loaderVR

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZDineLoaderData(val height: Int) : UniversalRvData
