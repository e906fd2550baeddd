/*
 * Gson model of one section: header texts and image, a list of items, and further items with their
 * own label. Each field may be null and maps to the JSON key named in its SerializedName.
 */
package app.sections

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

class Section2(
    @Expose
    @SerializedName("section_title")
    val title: String?,
    @Expose
    @SerializedName("section_subtitle")
    val subtitle: String?,
    @Expose
    @SerializedName("section_image")
    val image: String?,
    @Expose
    @SerializedName("data")
    val data: List<SectionDataItem>?,
    @Expose
    @SerializedName("more_data_text")
    val moreDataText: String?,
    @Expose
    @SerializedName("more_data")
    val moreData: List<SectionDataItem>?
)
