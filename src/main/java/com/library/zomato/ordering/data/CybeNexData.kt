/*
 * Holds a title, optional bottom button and a list of CybeNexItem rows, all nullable.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class CybeNexData(
        val title: ZTextData?,
        val bottomButton: ButtonData?,
        val items: List<CybeNexItem>?): Serializable
