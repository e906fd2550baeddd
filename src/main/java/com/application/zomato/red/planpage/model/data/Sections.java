/*
 * Base model for plan-page sections and the polymorphic Gson entry point for them. The
 * @JsonAdapter annotation makes Gson send each Sections value to SectionsTypeAdapter. The adapter
 * reads the object's "section_type" string and parses the same JSON again with the shared
 * ResponseParser.gson into the matching subclass, so one response can mix banners, plan lists,
 * FAQs and other kinds. Several type strings map to the same class. Because Gson also fills
 * inherited fields, the type string ends up in the built subclass's type field.
 */
package com.application.zomato.red.planpage.model.data;

import com.application.zomato.red.data.ActivationPlanSection;
import com.application.zomato.red.data.BannerSection;
import com.application.zomato.red.data.BenefitSection;
import com.application.zomato.red.data.FaqPlanSection;
import com.application.zomato.red.data.FaqPlanTagSection;
import com.application.zomato.red.data.GoldLightningSection;
import com.application.zomato.red.data.GoldSuperShareSection;
import com.application.zomato.red.data.HeaderWithBenefitsSection;
import com.application.zomato.red.data.HeadingPlanSection;
import com.application.zomato.red.data.InfoActionSection;
import com.application.zomato.red.data.MembershipSection;
import com.application.zomato.red.data.OfferPlanSection;
import com.application.zomato.red.data.PerksSection;
import com.application.zomato.red.data.PlanSection;
import com.application.zomato.red.data.ProductShowcaseSection;
import com.application.zomato.red.data.RestaurantsPlanSection;
import com.application.zomato.red.data.SearchPlanSection;
import com.application.zomato.red.data.StorySection;
import com.application.zomato.red.data.SuspendedPlanSection;
import com.application.zomato.red.data.TabbedPlanSection;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import app.network.ResponseParser;

import java.io.Serializable;
import java.lang.reflect.Type;

@JsonAdapter(Sections.SectionsTypeAdapter.class)
public class Sections implements Serializable {
    public static final String SECTION_TYPE_TUTORIAL = "tutorial";
    @SerializedName("section_type")
    @Expose
    private String type;

    /**
     * Declared over Object; deserialize hands back a Sections subclass or null.
     */
    public static class SectionsTypeAdapter implements JsonDeserializer<Object> {
        // Picks the concrete section class from "section_type"; unknown types yield null
        public Sections parseSection(JsonElement jsonElement) throws JsonParseException {
            // getAsJsonObject throws IllegalStateException when the element is not a JSON object,
            // e.g. an array or a plain string.
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            String sectionType = jsonObject.get("section_type").getAsString();
            // A String switch compares with equals, so matching is exact and case-sensitive:
            // "banner" gives BannerSection but "Banner" falls to default.
            switch (sectionType) {
                case "product_showcase":
                    return ResponseParser.gson.fromJson(jsonObject, ProductShowcaseSection.class);
                case "banner":
                    return ResponseParser.gson.fromJson(jsonObject, BannerSection.class);
                case "membership":
                    return ResponseParser.gson.fromJson(jsonObject, MembershipSection.class);
                case "header":
                    return ResponseParser.gson.fromJson(jsonObject, HeadingPlanSection.class);
                case "horizontal_plans":
                // Both plan layouts share PlanSection; the section's type field still tells
                // horizontal from vertical.
                case "vertical_plans":
                    return ResponseParser.gson.fromJson(jsonObject, PlanSection.class);
                case "search":
                    return ResponseParser.gson.fromJson(jsonObject, SearchPlanSection.class);
                case "view_pager_type_2":
                    return ResponseParser.gson.fromJson(jsonObject, TabbedPlanSection.class);
                case "faqs":
                    return ResponseParser.gson.fromJson(jsonObject, FaqPlanSection.class);
                case "super_power_share":
                    return ResponseParser.gson.fromJson(jsonObject, GoldSuperShareSection.class);
                case "perks":
                    return ResponseParser.gson.fromJson(jsonObject, PerksSection.class);
                case "story":
                    return ResponseParser.gson.fromJson(jsonObject, StorySection.class);
                case "suspended_state":
                    return ResponseParser.gson.fromJson(jsonObject, SuspendedPlanSection.class);
                // The tutorial type named by SECTION_TYPE_TUTORIAL is parsed exactly like an offer
                // section.
                case "tutorial":
                case "offer_section":
                    return ResponseParser.gson.fromJson(jsonObject, OfferPlanSection.class);
                case "lightning":
                    return ResponseParser.gson.fromJson(jsonObject, GoldLightningSection.class);
                case "restaurants":
                    return ResponseParser.gson.fromJson(jsonObject, RestaurantsPlanSection.class);
                case "faq_tags":
                    return ResponseParser.gson.fromJson(jsonObject, FaqPlanTagSection.class);
                case "header_with_benefits":
                    return ResponseParser.gson.fromJson(jsonObject, HeaderWithBenefitsSection.class);
                case "activation_code":
                    return ResponseParser.gson.fromJson(jsonObject, ActivationPlanSection.class);
                case "benefits":
                    return ResponseParser.gson.fromJson(jsonObject, BenefitSection.class);
                case "info_action":
                    return ResponseParser.gson.fromJson(jsonObject, InfoActionSection.class);
                default:
                    return null;
            }
        }

        @Override
        public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            // The requested type and the context are ignored; the result depends only on the
            // JSON's section_type.
            return parseSection(jsonElement);
        }
    }
    /**
     * Returns the raw "section_type" string read from JSON, or null if it was absent or never set.
     */
    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }
}
