package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.uitracking.TrackingData
import java.io.Serializable

/**
 * The TV show detail page as the server sends it: the header above the page (image, play button,
 * share data and its tracking) and the bottom sheet with the show's tabs.
 */
class TvShowDetailPageData : Serializable {
    @SerializedName("header")
    @Expose
    val headerData: HeaderData? = null

    @SerializedName("bottom_sheet")
    @Expose
    val bottomSheetData: TvShowDetailBottomSheetData? = null

    class HeaderData : Serializable {
        @SerializedName("image")
        @Expose
        val headerImageData: ImageData? = null

        /**
         * 1 shows the play button on the header.
         */
        @SerializedName("show_play")
        @Expose
        val showPlay: Int? = null

        @SerializedName("share_data")
        @Expose
        val headerShareData: ShareData? = null

        @SerializedName("tracking_data")
        @Expose
        val trackingDataList: List<TrackingData>? = null

        @SerializedName("clevertap_tracking_data")
        @Expose
        val clevertapTrackingDataList: List<TrackingData>? = null
    }
}
