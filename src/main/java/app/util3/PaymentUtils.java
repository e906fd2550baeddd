/*
 * Static helpers for payment flows: mapping status strings to numeric codes, formatting amounts
 * with a currency symbol, listing apps that handle two payment URI schemes with their version
 * codes, and converting one card model to another through Gson. getUpiAppsInfo feeds package names
 * into addPackageVersions, which appends one JSON string per package to a shared list.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import payments.zomato.paymentkit.cards.ZCard;
import com.library.zomato.zcardkit.models.ZomatoCard;

import app.util.intent.LinkIntentUtils;
import app.util2.CommonHelpers;
import commons.base.utils.helpers.CoroutineUtils;

public class PaymentUtils {

    /**
     * Each entry holds package_name and app_version; getLongVersionCode is used from API 28, the
     * int versionCode before. Any lookup exception is swallowed so the loop continues.
     */
    public static void addPackageVersions(String[] packages, ArrayList<String> packageVersions, Context context) throws JSONException {

        for (String packageName : packages) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("package_name", packageName);
            PackageInfo pInfo = null;
            long version = -1;


            try {
                pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pInfo.getLongVersionCode() : pInfo.versionCode;
            } catch (Exception exp) {

            }

            // a package that is not installed is reported with version 0
            if (pInfo == null) version = 0;
            jsonObject.put("app_version", version);
            packageVersions.add(jsonObject.toString());
        }
    }

    /**
     * Returns 0 for success, 2 for pending and 1 for anything else, including null or empty; "
     * Pending " gives 2. Locale.ENGLISH keeps lowercasing independent of the device locale.
     */
    public static int parseStatusCode(String status) {
        if(TextUtils.isEmpty(status)) return 1;
        switch (status.trim().toLowerCase(Locale.ENGLISH)) {
            case "success":
                return 0;
            case "pending":
                return 2;

            default:
                return 1;
        }
    }

    public static String formatAmountWithSymbol(String rupeeSymbol, Double sum, boolean showDecimals) {
        String amount = formatAmount(sum);
        // A null or blank symbol falls back to the rupee sign. showDecimals only picks the order:
        // true puts the amount first, false the symbol first.
        if (rupeeSymbol == null || rupeeSymbol.trim().length() < 1) rupeeSymbol = "\u20b9";
        return showDecimals ? CommonHelpers.concatStrings(amount, rupeeSymbol) : CommonHelpers.concatStrings(rupeeSymbol, amount);
    }

    public static String formatAmountWithInteger(String rupeeSymbol, Double sum, boolean showDecimals) {
        // intValue truncates toward zero, so 99.99 becomes 99; a null sum throws
        // NullPointerException.
        int amount = sum.intValue();
        return showDecimals ? CommonHelpers.concatIntPrefix(amount, rupeeSymbol) : CommonHelpers.concatInt(rupeeSymbol, amount);
    }

    public static String formatAmount(Double sum) {
        String amount;
        try {
            // Follows the device locale, so the decimal separator may be a comma; 3.14159 gives
            // "3.14" in a dot locale.
            amount = String.format(Locale.getDefault(), "%.2f", sum);
        } catch (Exception exp) {
            // Rounds hundredths with Math.round but prints the plain double: 3.14159 becomes 3.14,
            // yet 2.5 stays "2.5".
            amount = CommonHelpers.newStringBuilder("").append(Math.round(sum.doubleValue() * 100.0) / 100.0).toString();
        }
        return amount;
    }

    public static String getUpiAppsInfo(Context mContext) throws JSONException {

        // UPI Apps
        String upiApps = LinkIntentUtils.joinWithComma(LinkIntentUtils.findHandlingPackages("upi://pay", mContext));
        CoroutineUtils.INSTANCE.trackEvent("SDKUPIApps", upiApps, null);
        // The split on ", " relies on joinWithComma's separator; an empty result yields no
        // packages rather than one empty name.
        String[] upiPackages = TextUtils.isEmpty(upiApps) ? new String[0] : upiApps.split(", ");

        // Zeta Apps
        String zetaApps = LinkIntentUtils.joinWithComma(LinkIntentUtils.findHandlingPackages("zetapay://payAuth", mContext));
        String[] zetaPackages = TextUtils.isEmpty(zetaApps) ? new String[0] : zetaApps.split(", ");

        ArrayList<String> packageVersions = new ArrayList<>();
        if (mContext != null) {
            addPackageVersions(upiPackages, packageVersions, mContext);
            addPackageVersions(zetaPackages, packageVersions, mContext);
        }
        // ArrayList.toString brackets the JSON strings, giving "[]" when nothing was found.
        return packageVersions.toString();
    }

    public static ZCard convertToZCard(ZomatoCard zomatoCard) {
        Gson gson = new Gson();
        try {
            String cardStr = gson.toJson(zomatoCard, ZomatoCard.class);
            return gson.fromJson(cardStr, ZCard.class);
        } catch (JsonParseException exp) {
            exp.printStackTrace();
            return null;
        }
    }
}
