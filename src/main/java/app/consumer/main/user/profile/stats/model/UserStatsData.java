package app.consumer.main.user.profile.stats.model;

/**
 * Whose stats the profile's stats sheet shows: the user, their thumb, whether they are verified,
 * their review count and the colour of their level.
 */
public class UserStatsData {
    public final int userId;
    public final String userName;
    public final String userThumb;
    public final boolean verified;
    public final int reviewCount;
    public final String color;

    public UserStatsData(int userId, String userName, String userThumb, boolean verified, int reviewCount, String color) {
        this.userId = userId;
        this.userName = userName;
        this.userThumb = userThumb;
        this.verified = verified;
        this.reviewCount = reviewCount;
        this.color = color;
    }
}
