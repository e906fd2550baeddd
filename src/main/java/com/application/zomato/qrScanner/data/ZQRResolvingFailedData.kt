/*
 * Describes a failed QR resolution with an optional message and an optional dine bottom sheet.
 */
package com.application.zomato.qrScanner.data

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import java.io.Serializable

data class ZQRResolvingFailedData(val message: String? = null, val bottomSheetData: ZDineBottomSheetData? = null) :
        Serializable
