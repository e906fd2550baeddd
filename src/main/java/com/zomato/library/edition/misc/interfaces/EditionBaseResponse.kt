/*
 * Shared contract for serializable screen responses, exposing a nullable status, page title,
 * message and toolbar button.
 */
package com.zomato.library.edition.misc.interfaces

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

interface EditionBaseResponse : Serializable {
    val status: String?
    val pageTitle: TextData?
    val message: String?
    val toolbarButton: ButtonData?
}
