package combos.api;

import ba.d;

import ba.f0.c;
import ba.f0.e;
import ba.f0.o;
import ba.f0.t;
import ba.f0.u;

import com.library.zomato.ordering.nitro.combo.api.data.CombosResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Retrofit-style form POST: subzone goes in the query, processed restaurant ids as repeated form
 * fields, both maps as extra query parameters.
 */
public interface CombosApi {
    @o("order/combos")
    @e
    d<CombosResponse> getCombos(@u HashMap<String, String> params, @t("delivery_subzone_id") String subzoneId, @c("processed_res_ids[]") List<Integer> proccessedResIds, @u Map<String, String> queries);
}
