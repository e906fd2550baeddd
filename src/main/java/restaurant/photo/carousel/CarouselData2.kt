package restaurant.photo.carousel

import com.zomato.ui.lib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner
import java.io.Serializable

/**
 * A photo carousel: the restaurant page's photo header and a menu item's media. The builders
 * pass the carousel by the names of its constructor; the header's view model, the pager adapter
 * and the gallery launcher read the fields: [sectionId] is the restaurant's id, [resId] the total
 * media count, [resName] its title, [categoryId] the photo category the pager fetches more of,
 * [source] the page that opened it.
 */
class CarouselData2(
    id: Int? = 0,
    title: String? = "",
    count: Int = 0,
    ctaLink: String? = "",
    carouselItemList: List<CarouselMediaItem>? = null,
    redirectActionUrl: String? = "",
    cornerRadius: Int? = 0,
    shouldShowPageIndicator: Boolean = false,
    verticalSpacing: Int = 0,
    shouldShowBorder: Boolean = false,
    showTopSeparator: Boolean = false,
    shouldClip: Int = 0,
    shouldTrackSubPlayer: Boolean = false,
    bgColorHex: String? = "",
    isRtl: Boolean = false,
    restaurantZomatoProvided: FakeReviewsHeaderBanner? = null,
    useDeleteIconForVideoInFullScreenMode: Boolean = false,
    actionIcon: MediaLabel? = null,
    heading: String? = "",
    showHeader: Boolean = false,
    shouldShowError: Boolean = false,
    shouldAllowTouchIntercept: Boolean = false,
) : Serializable {

    /** The header with no media: its title, corner radius and source. */
    constructor(title: String, cornerRadius: Int?, redirectActionUrl: String) :
        this(title = title, count = 0, cornerRadius = cornerRadius, redirectActionUrl = redirectActionUrl)

    @JvmField val sectionId: Int = id ?: 0
    @JvmField val resName: String? = title
    @JvmField val resId: Int = count
    @JvmField val categoryId: String? = ctaLink
    @JvmField val photos: List<CarouselMediaItem>? = carouselItemList
    @JvmField val source: String? = redirectActionUrl
    @JvmField val cornerRadius: Int = cornerRadius ?: 0
    /** All media are paged (with the page indicator); otherwise only the first shows. */
    @JvmField var expanded: Boolean = shouldShowPageIndicator
    /** The page selected first. */
    @JvmField val spacing: Int = verticalSpacing
    @JvmField val showBorder: Boolean = shouldShowBorder
    @JvmField val hasCta: Boolean = showTopSeparator
    @JvmField val columns: Int = shouldClip
    @JvmField val hasFooter: Boolean = shouldTrackSubPlayer
    @JvmField val placeholderUrl: String? = bgColorHex
    @JvmField val fullWidth: Boolean = isRtl
    @JvmField val banner: FakeReviewsHeaderBanner? = restaurantZomatoProvided
    @JvmField val clickable: Boolean = useDeleteIconForVideoInFullScreenMode
    @JvmField val label: MediaLabel? = actionIcon
    @JvmField val heading: String? = heading
    @JvmField val showTitle: Boolean = showHeader
    /** While an error shows, a tap on a photo opens no gallery. */
    @JvmField val showSubtitle: Boolean = shouldShowError
    @JvmField val allowTouchIntercept: Boolean = shouldAllowTouchIntercept
    @JvmField var titleText: TextData? = null
    @JvmField var subtitleText: TextData? = null

    /** The media, as the menu's carousel rows read them. */
    val items: List<CarouselMediaItem>? get() = photos
}
