/*
 * Holds an image URL, its caption and an attached object of any type.
 */
package app.sections.imagedesc

data class ImageWithDescription(
    val id: Long,
    val imageUrl: String? = null,
    val imageDescription: String? = null,
    val imageObject: Any? = null
)
