/*
 * Shows a native AdMob ad inside a RecyclerView row by rendering it through one of two image-text
 * snippet views. bind decides whether the item really changed and builds the snippet view once per
 * holder. It then either fills that view from a native ad already attached to the first AdData or
 * requests one through AdMobUtil.loadAdMobAd. Filling maps the ad's headline, body, advertiser,
 * icon and images onto the snippet's data model and then registers the snippet with the
 * UnifiedNativeAdView, which the holder's itemView must be, since it is cast to that type.
 */
package com.zomato.ui.lib.data.ads.admob

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.ads.AdDataRVItem
import com.zomato.ui.lib.data.ads.ZUnifiedNativeAd
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import f.b.b.a.a.a.c.imagetext.type37.ImageTextType37Snippet

/**
 * interaction receives the listener events of the ads this holder requests, while showing the ad
 * is handled here.
 */
class AdMobVH(
    itemView: ViewGroup,
    private var interaction: AdMobUtil.AdDataActionCallback
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Last item accepted by bind; used both to skip redundant rebinds and, by identity, to drop ad
     * loads that finish after the holder moved on.
     */
    private var adDataRvItem: AdDataRVItem? = null
    private var snippetView: View? = null
    /**
     * Set after the first loadSnippetToAdView call, so the snippet view is built only once for the
     * holder's lifetime, even if later items carry another snippetType.
     */
    private var snippetLoaded = false
    private var context: Context = itemView.context
    /**
     * Passed as the load count, which makes AdMobUtil issue a single loadAd request.
     */
    private val DEFAULT_SIZE_AD_LOAD: Int = 1

    /**
     * Builds the snippet matching adDataRvItem's type and puts it in the ad container; it must run
     * after adDataRvItem is set, which bind does.
     */
    private fun loadSnippetToAdView() {
        // Clears the container first so an earlier snippet view is not left beside the new one,
        // then labels the row with the localized ad tag.
        itemView.findViewById<ViewGroup>(R.id.ad_snippet_container).removeAllViews()
        itemView.findViewById<ZTag>(R.id.ad_tag).setZTagData(
            ZTagData.fromTagData(
                TagData(
                    tagText = TextData(itemView.resources.getString(R.string.ad)),
                    tagColorData = ColorData("yellow", "400")
                )
            )
        )
        // Unknown snippet types leave snippetView null. Nothing is added below then,
        // while snippetLoaded still becomes true.
        if (adDataRvItem?.snippetType == "image_text_snippet_type_10") {
            val imageT10Snippet = ZImageTextSnippetType10(itemView.context)
            // Sized as one item per screen, with the right info block and the rating hidden
            // because the data set later leaves them empty; title and second subtitle are kept to
            // one line.
            imageT10Snippet.applyParamsForNumberOfItemsFromResources(
                R.dimen.items_per_screen_image_text_type_10,
                1
            )
            imageT10Snippet.setPadding(
                imageT10Snippet.context.getPixelOffset(R.dimen.sushi_spacing_base),
                0,
                imageT10Snippet.context.getPixelOffset(R.dimen.sushi_spacing_macro),
                0
            )
            imageT10Snippet.findViewById<View>(R.id.right_info_container).visibility = View.GONE
            imageT10Snippet.findViewById<View>(R.id.ratingSnippet).visibility = View.GONE
            imageT10Snippet.findViewById<TextView>(R.id.title).setSingleLine()
            imageT10Snippet.findViewById<TextView>(R.id.subtitle2).setSingleLine()
            snippetView = imageT10Snippet
        } else if (adDataRvItem?.snippetType == "image_text_snippet_type_37") {
            val imageT37Snippet = ImageTextType37Snippet(itemView.context)
            // Reuses the type 10 items-per-screen dimension; both action buttons and the rating
            // view are hidden, and title and second subtitle are single-line as in the type 10
            // setup.
            imageT37Snippet.applyParamsForNumberOfItemsFromResources(
                R.dimen.items_per_screen_image_text_type_10,
                1
            )
            imageT37Snippet.findViewById<View>(R.id.image).setMarginsFromResourcesDefault(R.dimen.sushi_spacing_base)
            imageT37Snippet.findViewById<View>(R.id.action_button_1).visibility = View.GONE
            imageT37Snippet.findViewById<View>(R.id.action_button_2).visibility = View.GONE
            imageT37Snippet.findViewById<View>(R.id.rating).visibility = View.GONE
            imageT37Snippet.findViewById<TextView>(R.id.title).setSingleLine()
            imageT37Snippet.findViewById<TextView>(R.id.subtitle2).setSingleLine()
            snippetView = imageT37Snippet
        }
        snippetView?.let { itemView.findViewById<ViewGroup>(R.id.ad_snippet_container).addView(it) }
        snippetLoaded = true
    }

    private fun populateUnifiedNativeAdView(
        nativeAd: ZUnifiedNativeAd?,
        view: UnifiedNativeAdView
    ) {
        // A null ad leaves the row unchanged, including the native ad view registration.
        nativeAd ?: return
        // Data is set only when the snippet view built earlier has the class for the item's
        // current type. Body and advertiser become subtitles only when present, and the icon URI
        // becomes the image.
        if (adDataRvItem?.snippetType == "image_text_snippet_type_10" && snippetView is ZImageTextSnippetType10) {
            (snippetView as? ZImageTextSnippetType10)?.setData(
                ImageTextSnippetDataType10(
                    isInActive = false,
                    isAd = true,
                    title = TextData(
                        nativeAd.headline,
                        ColorData("black", "100"),
                        TextSizeData("medium", "400")
                    ),
                    subtitle = if (nativeAd.body == null) null else TextData(
                        nativeAd.body,
                        ColorData("grey", "500"),
                        TextSizeData("regular", "200")
                    ),
                    subtitle2 = if (nativeAd.advertiser == null) null else TextData(
                        nativeAd.advertiser,
                        ColorData("grey", "500"),
                        TextSizeData("regular", "200")
                    ),
                    subtitle3 = null,
                    imageData = nativeAd.icon?.let { ImageData(it.uri.toString()) },
                    rightBottomFeatureImage = null,
                    rating = null,
                    rightInfoTitle = TextData(""),
                    clickAction = null,
                    spanLayoutConfig = null,
                    infoTitle = null
                )
            )
        } else if (adDataRvItem?.snippetType == "image_text_snippet_type_37" && snippetView is ImageTextType37Snippet) {
            (snippetView as? ImageTextType37Snippet)?.setData(
                ImageTextSnippetDataType37(
                    titleData = TextData(
                        nativeAd.headline,
                        ColorData("black", "100"),
                        TextSizeData("medium", "400")
                    ),
                    subtitleData = if (nativeAd.body == null) null else TextData(
                        nativeAd.body,
                        ColorData("grey", "500"),
                        TextSizeData("regular", "200")
                    ),
                    subtitle2Data = if (nativeAd.advertiser == null) null else TextData(
                        nativeAd.advertiser,
                        ColorData("grey", "500"),
                        TextSizeData("regular", "200")
                    ),
                    imageData = nativeAd.icon?.uri?.let {
                        ImageData(it.toString())
                    },
                    // The star rating is shown only when there is no advertiser line
                    ratingData = RatingData().takeIf {
                        nativeAd.starRating != null &&
                                nativeAd.advertiser.isNullOrEmpty()
                    }?.apply { value = nativeAd.starRating },
                    rightButton = adDataRvItem?.itemData?.firstOrNull()?.rightButton,
                    id = null,
                    clickAction = null,
                    postbackParams = null,
                    rightButton2 = null,
                    imageBigData = nativeAd.images?.firstOrNull()?.uri?.let { ImageData(it.toString()) },
                    spanLayoutConfig = null,
                    bgColor = null
                )
            )
        }
        // The whole snippet is registered as the call-to-action view, so the SDK treats taps
        // anywhere on it as ad clicks. The asset view is assigned before setNativeAd, which is
        // where the SDK binds the ad to the view.
        view.callToActionView = snippetView
        // Throws ClassCastException if getAdObject returns anything but a UnifiedNativeAd.
        view.setNativeAd(nativeAd.getAdObject() as UnifiedNativeAd)
    }

    fun bind(adDataRvItem: AdDataRVItem) {
        // Rebind only when the item changed and its first ad payload is not the same as before
        if (this.adDataRvItem != adDataRvItem &&
            this.adDataRvItem?.itemData != adDataRvItem.itemData
            && (this.adDataRvItem?.itemData.isNullOrEmpty()
                    || adDataRvItem.itemData.isNullOrEmpty() || this.adDataRvItem?.itemData?.firstOrNull()?.data != adDataRvItem.itemData?.firstOrNull()?.data)
        ) {
            // A first bind reaches here whenever the new itemData is non-null, since the old item
            // is null. A new item whose first AdData carries data equal to the previous one's is
            // skipped and keeps the current ad.
            this.adDataRvItem = adDataRvItem
            if (!snippetLoaded) {
                loadSnippetToAdView()
            }
            // Only the first AdData is shown; types other than google are ignored and leave the
            // row as it was.
            adDataRvItem.itemData?.firstOrNull()?.let { data ->
                when (data.type) {
                    "google" -> {
                        // An ad already attached to the AdData is shown at once, without a new
                        // request.
                        if (data.unifiedNativeAd != null) {
                            populateUnifiedNativeAdView(
                                data.unifiedNativeAd,
                                itemView as UnifiedNativeAdView
                            )
                        } else {
                            // If the holder is rebound before this load returns, the late ad is
                            // not shown, so it cannot replace the newer item's snippet.
                            AdMobUtil.loadAdMobAd(
                                context,
                                data,
                                interaction,
                                DEFAULT_SIZE_AD_LOAD,
                                object : AdMobUtil.AdDataPopulated {
                                    override fun populateUnifiedNativeAdView(unifiedNativeAd: ZUnifiedNativeAd) {
                                        if (this@AdMobVH.adDataRvItem !== adDataRvItem) return
                                        populateUnifiedNativeAdView(
                                            unifiedNativeAd,
                                            itemView as UnifiedNativeAdView
                                        )
                                    }
                                })
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
