/*
 * Holds the schedule screen's header: an optional title and an optional network video, both read
 * from JSON by Gson.
 */
package galvotro.schedule.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData

data class ZLScheduleHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("video_data")
    @Expose
    val videoData: NetworkVideoData?
)
