/*
 * Data for a location snippet: two action icons and an image must be passed, while the left icon,
 * title and subtitle default to null.
 */
package app.snippet.review

import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

data class LocationSnippetData(
    val firstActionIconFont: IconData?,
    val secondActionIconFont: IconData?,
    val image: ImageData?,
    val leftActionIconFont: IconData? = null,
    val locationTitle: TextData? = null,
    val locationSubtitle: TextData? = null
)
