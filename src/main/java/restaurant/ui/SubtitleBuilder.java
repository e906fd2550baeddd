/*
 * Joins the first custom label and a subtitle with " - ", so ["Veg"] and "Cafe" give "Veg - Cafe".
 */
package restaurant.ui;

import android.text.TextUtils;

import app.utils.CollectionUtils;

import java.util.List;

public class SubtitleBuilder {

    public static String buildSubtitle(String mSubtitle, List<String> customLabels) {
        StringBuilder subtitle = new StringBuilder();
        StringBuilder customString = new StringBuilder();
        // Only the first label is used; a null or empty list adds nothing, leaving just the
        // subtitle or an empty string.
        if (!CollectionUtils.isNullOrEmpty(customLabels) && customLabels.size() > 0) {
            customString.append(customLabels.get(0));
        }
        subtitle.append(customString.toString());
        if (!TextUtils.isEmpty(mSubtitle)) {
            // The separator is added only when a label came first.
            if (subtitle.length() > 0) {
                subtitle.append(" - ");
            }
            subtitle.append(mSubtitle);
        }
        return subtitle.toString();
    }
}
