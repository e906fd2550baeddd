package app.feed.post.model;

/**
 * The user's editable profile: what the edit-profile screen shows and saves. Built from the
 * intent's extras or from the form fields with {@link Builder}.
 */
public class ProfileData {

    public String name;
    public String vanityUrl;
    public String bio;
    public String phone;
    public String city;
    public int cityId;
    public int countryId;
    public String isdCode;
    public boolean thumbExists;
    public String thumbUrl;
    public String coverPhoto;
    public String triggerPage;

    public ProfileData(Builder builder) {
        this.name = builder.name;
        this.vanityUrl = builder.vanityUrl;
        this.bio = builder.bio;
        this.phone = builder.phone;
        this.city = builder.city;
        this.cityId = builder.cityId;
        this.countryId = builder.countryId;
        this.isdCode = builder.countryIsdCode;
        this.thumbExists = builder.thumbExists;
        this.thumbUrl = builder.thumbUrl;
        this.coverPhoto = builder.coverPhoto;
        this.triggerPage = builder.triggerPage;
    }

    /**
     * Name and vanity URL are required; the other fields are set directly before {@link #build()}.
     */
    public static class Builder {
        public final String name;
        public final String vanityUrl;
        public String bio;
        public String phone;
        public String city;
        public int cityId;
        public int countryId;
        public String countryIsdCode;
        public boolean thumbExists;
        public String thumbUrl;
        public String coverPhoto;
        public String triggerPage;

        public Builder(String name, String vanityUrl) {
            this.name = name;
            this.vanityUrl = vanityUrl;
        }

        public ProfileData build() {
            return new ProfileData(this);
        }
    }

    /**
     * The builder under the name the edit form uses.
     */
    public static class ProfileDataBuilder extends Builder {
        public ProfileDataBuilder(String name, String vanityUrl) {
            super(name, vanityUrl);
        }
    }
}
