/*
 * Gson model of the upload result: display_url for playback and upload_url, both nullable, wrapped
 * by Container under response.
 */
package com.library.zomato.ordering.instructions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class SaveAudioInstructionResponse(@SerializedName("display_url") @Expose val displayUrl: String? = null, @SerializedName("upload_url") @Expose val uploadUrl: String? = null) : Serializable {
    /**
     * A null response here makes the upload callback report an error.
     */
    class Container : Serializable {
        @SerializedName("response")
        @Expose
        val response: SaveAudioInstructionResponse? = null
    }
}
