/*
 * Converts search header data into the location snippet model shown in the tabs header, joining
 * the header's title and subtitle into one line and copying the title's styling onto it.
 */
package com.application.zomato.tabbed.fragment

import androidx.arch.core.util.Function
import app.snippet.review.LocationSnippetData
import app.home.data2.SearchSnippetHeaderData
import com.zomato.ui.lib.data.text.TextData

/**
 * Stateless and shared, so one instance serves every call.
 */
object SearchTitleMapper : Function<SearchSnippetHeaderData?, LocationSnippetData?> {

    override fun apply(input: SearchSnippetHeaderData?): LocationSnippetData? {
        // Null input returns null.
        val locationData = input ?: return null
        // "title - subtitle", with dangling separators trimmed when either part is empty
        val locationSubtitle =
            locationData.locationHeaderData?.let { "${it.title?.text ?: ""} - ${it.subtitle?.text ?: ""}".trim('-', ' ') }
        // When locationHeaderData is null the subtitle text is null, yet a TextData is still built
        // with every style field null.
        return LocationSnippetData(
            firstActionIconFont = locationData.rightButtons?.getOrNull(0),
            secondActionIconFont = locationData.rightButtons?.getOrNull(1),
            image = locationData.image,
            locationSubtitle = TextData(
                text = locationSubtitle,
                color = locationData.locationHeaderData?.title?.color,
                font = locationData.locationHeaderData?.title?.font,
                prefixIcon = locationData.locationHeaderData?.title?.prefixIcon,
                suffixIcon = locationData.locationHeaderData?.title?.suffixIcon,
                bg_color = locationData.locationHeaderData?.title?.bg_color,
                prefixText = locationData.locationHeaderData?.title?.prefixText,
                suffixText = locationData.locationHeaderData?.title?.suffixText,
                suffixButton = locationData.locationHeaderData?.title?.suffixButton,
                maxLines = locationData.locationHeaderData?.title?.maxLines,
                prefixImage = locationData.locationHeaderData?.title?.prefixImage,
                alignment = locationData.locationHeaderData?.title?.alignment,
                isMarkdown = locationData.locationHeaderData?.title?.isMarkdown,
                markDownVersion = locationData.locationHeaderData?.title?.markDownVersion,
                maxCharLimit = locationData.locationHeaderData?.title?.maxCharLimit,
                letterSpacing = locationData.locationHeaderData?.title?.letterSpacing
            )
        )
    }

}
