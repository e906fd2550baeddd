package app.toast

/**
 * The size names a rating view takes (RatingStarView, RatingTagView, ZMenuRating): the three
 * named sizes, the numbered sizes 100..700 and CUSTOM (sizes read from the view's XML attributes).
 * The other names are the default size under the names its callers use.
 */
object RatingSizeConfig {
    const val SMALL = "small"
    const val MEDIUM = "medium"
    const val LARGE = "large"
    const val SIZE_100 = "100"
    const val SIZE_200 = "200"
    const val SIZE_300 = "300"
    const val SIZE_400 = "400"
    const val SIZE_500 = "500"
    const val SIZE_600 = "600"
    const val SIZE_700 = "700"
    const val CUSTOM = "custom"

    const val defaultRatingSize = SIZE_100
    const val DEFAULT = defaultRatingSize
    const val DEFAULT_CONFIG = defaultRatingSize
    const val DEFAULT_DIMEN_CONFIG = defaultRatingSize
    const val SNIPPET_RATING_SIZE = defaultRatingSize
    const val TAG_SIZE = defaultRatingSize
    const val sizeKey = defaultRatingSize
    const val sizeName = defaultRatingSize
    const val sizeType = defaultRatingSize

    /** The redesigned restaurant cell shows its rating one size up from the default. */
    @JvmStatic
    fun getRatingSizeForRedesignedCell(): String = SIZE_200
}
