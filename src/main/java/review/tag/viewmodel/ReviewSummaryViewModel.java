/*
 * Holds four display strings for the summary card, where secondText is loaded as the image.
 */
package review.tag.viewmodel;

import androidx.databinding.BaseObservable;

public class ReviewSummaryViewModel extends BaseObservable {
    public String firstText;
    public String fourthText;
    public String secondText;
    public String thirdText;

    public ReviewSummaryViewModel(String str, String str2, String str3, String str4) {
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.fourthText = str4;
        // The fields are plain public strings, so writes made after construction reach a bound
        // view only when notifyChange is called again.
        notifyChange();
    }
}
