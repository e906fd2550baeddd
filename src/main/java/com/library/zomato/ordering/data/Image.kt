/*
 * A mutable holder that Gson fills with a checksum, encoded data and an id; any field missing from
 * the JSON stays null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image {
    @SerializedName("checksum")
    @Expose
    var checksum: String? = null
    @SerializedName("encoded_data")
    @Expose
    var encodedData: String? = null
    @SerializedName("id")
    @Expose
    var id: String? = null


}
