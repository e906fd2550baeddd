package app.ordering.sdk.core.promo.repository.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.fawpromo.view.rv.fwpromo.FwPromoData
import java.io.Serializable

/**
 * The promo codes page of the ordering kit: its sections, each a titled list of promos.
 */
open class PromoResponse : Serializable {
    @SerializedName("page")
    @Expose
    var page: Page? = null

    class Page : Serializable {
        @SerializedName("sections")
        @Expose
        var sections: List<Section>? = null
    }

    class Section : Serializable {
        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("promos")
        @Expose
        var promos: List<FwPromoData>? = null
    }
}
