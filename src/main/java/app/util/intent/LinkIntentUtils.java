/*
 * Helpers to turn a list into text and to ask the package manager which apps can open a link.
 * findHandlingPackages builds an ACTION_VIEW intent for the url and collects the package of each
 * matching activity, without duplicates, into a list that joinWithComma can render as one string.
 */
package app.util.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.collection.ListUtils;

public class LinkIntentUtils {

    /**
     * Example: ["a", "b"] gives "a, b"; a null or empty list gives "".
     */
    public static String joinWithComma(List<String> list) {
        if(ListUtils.isNullOrEmpty(list)) {
            return "";
        }

        int size = list.size();

        StringBuilder stringBuilder = new StringBuilder("");

        for(int i=0; i < size; i++) {
            stringBuilder.append(list.get(i));

            if(i != size - 1) {
                stringBuilder.append(", ");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Gives the list of package names which can handle the given uri intent
     *
     * @param clickActionUrl uri for the uri intent
     * @return list of packageNames
     */
    public static List<String> findHandlingPackages(String clickActionUrl, Context context) {
        // A set drops packages that offer several matching activities, so the order of the
        // returned list is not defined.
        Set<String> packageNames = new HashSet<>();

        if (TextUtils.isEmpty(clickActionUrl)) {
            return new ArrayList<>(packageNames);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickActionUrl));

        PackageManager pm = context.getApplicationContext().getPackageManager();
        List<ResolveInfo> handlersList = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : handlersList) {
            packageNames.add(resolveInfo.activityInfo.applicationInfo.packageName);
        }

        return new ArrayList<>(packageNames);
    }
}
