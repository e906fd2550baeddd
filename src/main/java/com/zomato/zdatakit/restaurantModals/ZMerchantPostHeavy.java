/*
 * Variant of ZMerchantPost that also carries the restaurant the post belongs to. Its own
 * @JsonAdapter takes the place of the parent's during Gson parsing: the adapter fills type and
 * post the same way the parent adapter does, then parses the "restaurant" member into a
 * RestaurantCompact.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import app.network.ResponseParser;

import java.lang.reflect.Type;

@JsonAdapter(ZMerchantPostHeavy.ZMerchantPostTypeAdapter.class)
public class ZMerchantPostHeavy extends ZMerchantPost {

    public static final String RES_KEY = "restaurant";

    @SerializedName(RES_KEY)
    @Expose
    private RestaurantCompact restaurantCompact;

    public RestaurantCompact getRestaurantCompact() {
        return restaurantCompact;
    }

    public void setRestaurantCompact(RestaurantCompact restaurantCompact) {
        this.restaurantCompact = restaurantCompact;
    }

    public static class ZMerchantPostTypeAdapter implements JsonDeserializer<ZMerchantPostHeavy> {

        /**
         * Reuses ZMerchantPost.deserializeMerchantPost, so both classes share one type-to-class
         * table. A missing "restaurant" member leaves restaurantCompact null, since Gson returns
         * null for a null element. The context passed to deserialize is not used.
         */
        public ZMerchantPostHeavy parseMerchantPostHeavy(JsonElement element) throws JsonParseException {
            ZMerchantPostHeavy merchantPostHeavy = new ZMerchantPostHeavy();
            JsonObject jsonObject = element.getAsJsonObject();
            String type = jsonObject.get(TYPE_KEY).getAsString();
            merchantPostHeavy.type = type;
            merchantPostHeavy.merchantPost = ZMerchantPost.deserializeMerchantPost(type, jsonObject);

            merchantPostHeavy.restaurantCompact = ResponseParser.gson.fromJson(jsonObject.get(RES_KEY), RestaurantCompact.class);

            return merchantPostHeavy;
        }

        @Override
        public ZMerchantPostHeavy deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            return parseMerchantPostHeavy(element);
        }
    }
}
