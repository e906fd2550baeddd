/*
 * Display form of one circle, holding its converted background colour.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import com.zomato.ui.lib.data.text.ZColorData
import java.io.Serializable

data class ZPancakeItem(
    val bgColor: ZColorData
) : Serializable {
    companion object {}
}
