package app.qrscan.network

import com.application.zomato.qrScanner.data.QrBSStateItemDeserializer
import com.google.gson.annotations.JsonAdapter

/**
 * Gson builds concrete sheet state items through this deserializer, since an interface cannot be
 * instantiated directly.
 */
@JsonAdapter(QrBSStateItemDeserializer::class)
interface BottomSheetStateItem {
    /** Which sheet state this item describes (collapsed or expanded). */
    var state: String?
}
