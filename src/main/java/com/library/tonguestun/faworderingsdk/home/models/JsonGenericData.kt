/*
 * Models one snippet entry as a type string plus an untyped payload, which Gson parses through
 * FwSnippetJsonDeserializer.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.home.repo.FwSnippetJsonDeserializer

import java.io.Serializable

/**
 * Because data is typed Any?, whatever object ends up there must itself be Serializable, or Java
 * serialization of this entry fails.
 */
@JsonAdapter(FwSnippetJsonDeserializer::class)
open class JsonGenericData(
        @Expose @SerializedName(TYPE_KEY) val type: String?,
        @Expose @SerializedName(DATA_KEY) val data: Any?
) : Serializable {
    companion object {
        const val TYPE_KEY = "type"
        const val DATA_KEY = "data"
    }
}
