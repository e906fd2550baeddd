/*
 * Holds the scan page's display state as nullable vars: a header title and buttons, a title and
 * text field for the collapsed sheet, and a title, button and text field for the expanded one.
 */
package com.application.zomato.qrScanner.data

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

data class ZQrScanPageData(
    var headerTitle: ZTextData? = null,
    var headerButtonData: List<ButtonData>? = null,
    var sheetCollapsedTitle: ZTextData? = null,
    var sheetCollapsedTextField: TextFieldData? = null,
    var sheetExpandedTitle: ZTextData? = null,
    var sheetExpandedButtonData: ButtonData? = null,
    var sheetExpandedTextField: TextFieldData? = null
) : Serializable
