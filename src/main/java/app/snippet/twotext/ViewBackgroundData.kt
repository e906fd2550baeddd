/*
 * Pair of optional drawables for the selected and unselected states, both null by default.
 */
package app.snippet.twotext

import android.graphics.drawable.Drawable

data class ViewBackgroundData(
val selectedBackground : Drawable? = null,
val unselectedBackground : Drawable? = null
)
