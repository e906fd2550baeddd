/*
 * Names a separator's kind as a string and carries optional spacing, color, triangle and
 * background settings beside it. Gson builds it through SnippetConfigSeparatorTypeDeserializer,
 * which sets only the kind, so the other fields stay null until code assigns them. The companion
 * object holds the known kind strings and two factory shortcuts.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

@JsonAdapter(SnippetConfigSeparatorTypeDeserializer::class)
class SnippetConfigSeparatorType (
    @SerializedName("type")
    @Expose
    val type: String? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var colorData: ColorData? = null,
    var triangleData: TriangleData? = null,
    var bgColor: ColorData? = null
) : UniversalRvData, SpacingConfigurationHolder {

    companion object {

        /**
         * TYPE is the key the deserializer reads when the separator arrives as a JSON object
         * instead of a bare string.
         */
        const val TYPE = "type"
        const val LINE = "line"
        const val DASHED = "dashed"
        const val THICK = "thick"
        const val TRIANGLE = "triangle"
        const val LINE_2 = "line_2"
        const val LINE_END_TO_END = "line_end_to_end"
        const val THICK_WIH_TOP_BOTTOM_PADDING = "thick_wih_top_bottom_padding"

        /**
         * Builds a separator of kind LINE_END_TO_END with every other field left null.
         */
        fun lineEndToEnd() : SnippetConfigSeparatorType {
            return SnippetConfigSeparatorType(LINE_END_TO_END)
        }

        /**
         * The plain line separator, for a section that names no separator type of its own.
         */
        fun default() : SnippetConfigSeparatorType {
            return SnippetConfigSeparatorType(LINE)
        }
    }
}
