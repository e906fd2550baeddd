/*
 * Holds the data one image header row shows: image, subtitle and right icon.
 */
package app.sections.header

data class ImageHeader(
    val id: Long,
    val imageUrl: String?,
    val subtitle: String?,
    val rightIcon: String?
)
