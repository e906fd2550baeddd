package restaurant.photo.carousel

/**
 * The label shown over a photo carousel: its [text] (e.g. a brand logo url) and [type], the
 * label's colour (0 when none is set).
 */
class MediaLabel {
    @JvmField
    var text: String? = null

    @JvmField
    var type: Int = 0
}
