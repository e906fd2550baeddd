/*
 * Gson model of an app start response: each field is filled from the JSON key named in its
 * @SerializedName, and the getters hand the values back unchanged. Two flags arrive as ints and
 * read as true only when they equal 1, so a missing key, which leaves the int at 0, counts as
 * false. The class is Serializable, so an instance can go into a Bundle or Intent extra as long as
 * its nested types are Serializable too.
 */
package com.application.zomato.appblocker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.blocker.AdConfig;
import app.blocker.CancellableLink;
import app.blocker.LocationConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class AppStartResponse implements Serializable {
    @SerializedName("country_id")
    @Expose
    private int countryId;

    @SerializedName("is_access_uuid_valid")
    @Expose
    private int isAccessUuidValid;

    @SerializedName("new_access_uuid")
    @Expose
    private String newAccessUuid;

    /**
     * Public and set to 0 up front, so when the JSON has no is_access_token_valid key the token
     * reads as invalid.
     */
    @SerializedName("is_access_token_valid")
    @Expose
    public int isAccessTokenvalid = 0;

    @SerializedName("page_config")
    @Expose
    private ArrayList<PageConfig> pageConfigs;

    @SerializedName("app_blocker")
    @Expose
    private CancellableLink appBlockerApiResponse;

    @SerializedName("password_constraint_hint")
    @Expose
    private String passwordConstraintHint;

    @SerializedName("is_oauth_enabled")
    @Expose
    private boolean oauthEnabled;

    @SerializedName("sdk")
    @Expose
    private AdConfig sdk;
    
    @SerializedName("gps_timeout")
    @Expose
    private int gpsTimeout;

    @SerializedName("cart_abandonment_duration")
    @Expose
    private int cartAbandonmentDuration;

    /**
     * Stays null when the JSON has no headers key; Gson does not put an empty map here.
     */
    @SerializedName("headers")
    @Expose
    private Map<String, String> headers;

    @SerializedName("country_isd_code")
    @Expose
    private String countryIsdCode;

    @SerializedName("allow_auto_phone_selection")
    @Expose
    private boolean allowAutoPhoneSelection;

    @SerializedName("branch_only_match_guaranteed")
    @Expose
    private boolean branchMatchOnlyGuaranteed;

    @SerializedName("location_config")
    @Expose
    private LocationConfig locationConfig;

    public CancellableLink getAppBlockerApiResponse() {
        return appBlockerApiResponse;
    }

    public boolean getBranchMatchOnlyGuaranteed() {
        return branchMatchOnlyGuaranteed;
    }

    public int getCartAbandonmentDuration() {
        return cartAbandonmentDuration;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryIsdCode() {
        return countryIsdCode;
    }

    public int getGpsTimeout() {
        return gpsTimeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Only the exact value 1 gives true; 0, 2 or -1 all give false.
     */
    public boolean getIsAccessTokenValid() {
        return (isAccessTokenvalid == 1);
    }

    public LocationConfig getLocationConfig() {
        return locationConfig;
    }

    public String getNewAccessUuid() {
        return newAccessUuid;
    }

    public boolean getOauthEnabled() {
        return oauthEnabled;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this response too; null
     * when page_config is absent.
     */
    public ArrayList<PageConfig> getPageConfigs() {
        return pageConfigs;
    }

    public String getPasswordConstraintHint() {
        return passwordConstraintHint;
    }

    public AdConfig getSdk() {
        return sdk;
    }

    /**
     * Same rule as getIsAccessTokenValid: true only for 1, and an absent key leaves 0.
     */
    public boolean isAccessUuidValid() {
        return (isAccessUuidValid == 1);
    }

    public boolean shouldAllowAutoPhoneSelection() {
        return allowAutoPhoneSelection;
    }
}
