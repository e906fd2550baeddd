/*
 * List item data for a QR entry with a title and a subtitle. The bitmap is nullable, and an image
 * URL is also supplied.
 */
package com.application.zomato.galvotro.rvdata

import android.graphics.Bitmap
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class QrCodeItemData(val bitmap: Bitmap?,
                     val imageUrl:String,
                     val title:String,
                     val subtitle:String):UniversalRvData
