package dialog.showcase

import com.application.zomato.main.showcase.ShowcaseData
import com.zomato.ui.lib.data.image.ImageData

/**
 * What one showcase dialog shows: the image, the bottom block, whether it blocks (cannot be
 * dismissed by a tap outside) and the showcase it was built from, which carries its tracking.
 */
data class ShowcaseViewObject(
    val imageData: ImageData?,
    val bottomData: BottomShowcaseData?,
    val isBlocker: Boolean,
    val showcaseData: ShowcaseData
)
