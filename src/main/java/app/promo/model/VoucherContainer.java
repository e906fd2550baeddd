/*
 * Gson wrapper that reads the JSON "data" array into a list of PromoData; getPromoData returns
 * null when that key is absent or null.
 */
package app.promo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.newpromos.repo.model.PromoData;

import java.util.List;

public class VoucherContainer {
    @Expose
    @SerializedName("data")
    private List<PromoData> promoData = null;

    public List<PromoData> getPromoData() {
        return this.promoData;
    }
}
