/*
 * Gson model of a promo response body: each field is filled from the JSON key named on it, and
 * @Expose marks it for Gson instances set to handle only exposed fields.
 */
package app.promo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoFetchData;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.util.List;

public class PromoResponse {
    @Expose
    @SerializedName("additional_info_fetch_details")
    public PromoAdditionalInfoFetchData additionalInfoFetchDetails;
    @Expose
    @SerializedName("results")
    public List<SnippetResponseData> results;
    /**
     * Boxed, so it stays null, not false, when the key is absent.
     */
    @Expose
    @SerializedName("should_fetch_promo_details")
    public Boolean shouldFetchPromoDetails;
    @Expose
    @SerializedName("vouchers")
    private VoucherContainer vouchers;

    public VoucherContainer getVouchers() {
        return this.vouchers;
    }
}
