/*
 * Envelope pairing a post_type string with a post object whose concrete class depends on that
 * type. The @JsonAdapter annotation routes Gson deserialization to the nested adapter, which reads
 * post_type first and then calls deserializeMerchantPost to parse "post" into the matching
 * MerchantPost subclass. The one-argument constructor goes the other way, deriving the type string
 * from an existing post.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import app.network.ResponseParser;

import java.io.Serializable;
import java.lang.reflect.Type;

@JsonAdapter(ZMerchantPost.ZMerchantPostTypeAdapter.class)
public class ZMerchantPost implements Serializable {
    public static final String POST_KEY = "post";
    public static final String TYPE_KEY = "post_type";

    @SerializedName(POST_KEY)
    public MerchantPost merchantPost;

    @SerializedName(TYPE_KEY)
    public String type;

    public ZMerchantPost(){}

    /**
     * "promo" and "discount" both give ZPromo, "event" gives ZEvent, "special_menu" ZSpecialMenu
     * and "generic" GenericPost; any other type leaves tClass null and the method returns null.
     * The post is parsed from the "post" member with ResponseParser.gson, and Gson returns null
     * when that member is absent.
     */
    public static MerchantPost deserializeMerchantPost(String type, JsonObject jsonObject) {
        MerchantPost merchantPost = null;
        Class tClass = null;

        switch (type) {
            case "promo":
            case "discount":
                tClass = ZPromo.class;
                break;
            case ZEvent.POST_TYPE:
                tClass = ZEvent.class;
                break;
            case "special_menu":
                tClass = ZSpecialMenu.class;
                break;
            case "generic":
                tClass = GenericPost.class;
                break;
        }

        if (tClass != null) {
            merchantPost = (MerchantPost) ResponseParser.gson.fromJson(jsonObject.get(POST_KEY), tClass);
        }
        return merchantPost;
    }

    public MerchantPost getMerchantPost() {
        return merchantPost;
    }

    public String getType() {
        return type;
    }

    public void setMerchantPost(MerchantPost merchantPost) {
        this.merchantPost = merchantPost;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets type only for ZEvent, ZPromo and ZSpecialMenu; any other post, GenericPost included,
     * leaves type null, and a ZPromo always gets "promo", never "discount".
     */
    public ZMerchantPost(MerchantPost post) {
        merchantPost = post;
        if (merchantPost instanceof ZEvent) {
            type = ZEvent.POST_TYPE;
        } else if (merchantPost instanceof ZPromo) {
            type = "promo";
        } else if (merchantPost instanceof ZSpecialMenu) {
            type = "special_menu";
        }
    }

    public static class ZMerchantPostTypeAdapter implements JsonDeserializer<ZMerchantPost> {

        /**
         * Requires a "post_type" member. The type is kept even when deserializeMerchantPost
         * returns null for an unknown type.
         */
        public ZMerchantPost parseMerchantPost(JsonElement element) throws JsonParseException {
            ZMerchantPost merchantPost = new ZMerchantPost();
            JsonObject jsonObject = element.getAsJsonObject();
            String type = jsonObject.get(TYPE_KEY).getAsString();

            merchantPost.type = type;
            merchantPost.merchantPost = deserializeMerchantPost(type,jsonObject);

            return merchantPost;
        }

        @Override
        public ZMerchantPost deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            return parseMerchantPost(element);
        }
    }
}
