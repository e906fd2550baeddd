/*
 * Holds the menu sections for one restaurant screen and fills them either from a list passed in or
 * from a restaurant-info request. loadTextMenus and loadDailyMenus each rebuild sectionsData and
 * sectionTitles together, one entry per input menu, so index i of one matches index i of the other
 * and the page index handed to fragments. A single static instance is shared with the per-page
 * view models. fetchMenus reports progress through listener, and MenuResponseCallback feeds the
 * loaders before it signals success.
 */
package f.c.a.g.dailytextmenu;

import android.text.TextUtils;

import app.ui.action.ActionData2;
import app.lib.base.kit.tabs.TabTitle;
import app.config.token.NetworkUtils;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.restaurant.api.RestaurantApi;
import app.cache2.AppPreferences;
import com.application.zomato.R;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.data.DailyMenu;
import com.zomato.restaurantkit.newRestaurant.data.Dish;
import com.zomato.restaurantkit.newRestaurant.data.TextMenu;
import com.zomato.restaurantkit.newRestaurant.data.TextMenuCategory;
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;
import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData;
import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DailyTextMenuManager extends ActionData2<ActionData2.ActionCallback> {
    /**
     * The screen view model's constructor sets this and its onDestroy clears it; per-page view
     * models read it to find their sections.
     */
    public static DailyTextMenuManager instance;
    public ActionData2.ActionCallback listener;
    /**
     * Null means nothing has been loaded yet, and the screen's setup uses that to decide whether
     * to fetch.
     */
    public ArrayList<ArrayList<CustomRestaurantData>> sectionsData;
    public ArrayList<TabTitle> sectionTitles;
    public boolean isTextMenu = false;
    public int restaurantId = 0;
    public String startTime = "";
    public String endTime = "";

    /**
     * A null or empty list leaves both lists untouched, so earlier data, or null, remains. Each
     * category adds a header row followed by one row per dish. A null menu, or one with no
     * categories, still gets an empty section and a title so that the indices stay aligned.
     */
    public final void loadTextMenus(ArrayList<TextMenu> arrayList) {
        if (!CollectionUtils.isNullOrEmpty(arrayList)) {
            this.sectionsData = new ArrayList<>(1);
            this.sectionTitles = new ArrayList<>(1);
            for (int i = 0; i < arrayList.size(); i++) {
                ArrayList<CustomRestaurantData> arrayList2 = new ArrayList<>(1);
                TextMenu textMenu = arrayList.get(i);
                if (!(textMenu == null || CollectionUtils.isNullOrEmpty(textMenu.getCategories()))) {
                    for (TextMenuCategory category : textMenu.getCategories()) {
                        arrayList2.add(new MenuSectionHeaderData(category.getName()));
                        for (Dish dish : category.getDishes()) {
                            arrayList2.add(new DailyMenuSectionData(dish.getName(), dish.getPrice(), dish.getDescription()));
                        }
                    }
                }
                this.sectionsData.add(arrayList2);
                // A null entry gets an empty title, matching its empty section above.
                this.sectionTitles.add(new TabTitle(textMenu != null ? textMenu.getName() : ""));
            }
        }
    }

    /**
     * onComplete always runs first, so loading shows even when the id check below fails right
     * after it.
     */
    public void fetchMenus() {
        ActionData2.ActionCallback actionCallback = this.listener;
        if (actionCallback != null) {
            actionCallback.onComplete();
        }
        int i = this.restaurantId;
        // Zero is the default when the bundle has no id; no request is made and the listener gets
        // an error.
        if (i == 0) {
            ActionData2.ActionCallback actionCallback2 = this.listener;
            if (actionCallback2 != null) {
                actionCallback2.onError("");
            }
            return;
        }
        // Crash reports are tagged with the id only when it is positive; a negative id still goes
        // to the request.
        if (i > 0) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("restaurantId", Integer.toString(i));
        }
        // The response returns through MenuResponseCallback, which is bound to this same manager.
        RetrofitHelper.createService(RestaurantApi.class).getRestaurantInfo(this.restaurantId, AppPreferences.getUid2(), 0, 0, "", "&is_ad=0&more_info=" + String.valueOf(this.restaurantId), 0, String.valueOf(this.restaurantId), 0, 0, NetworkUtils.getNetworkParams()).enqueue(new MenuResponseCallback(this));
    }

    /**
     * The time range is stored only when the list is non-empty. One section is added per entry,
     * whatever that entry holds.
     */
    public final void loadDailyMenus(ArrayList<DailyMenu> arrayList, String str, String str2) {
        if (!CollectionUtils.isNullOrEmpty(arrayList)) {
            this.startTime = str;
            this.endTime = str2;
            this.sectionsData = new ArrayList<>(1);
            this.sectionTitles = new ArrayList<>(1);
            for (int i = 0; i < arrayList.size(); i++) {
                ArrayList<CustomRestaurantData> arrayList2 = new ArrayList<>(1);
                DailyMenu dailyMenu = arrayList.get(i);
                if (!(dailyMenu == null || CollectionUtils.isNullOrEmpty(dailyMenu.getDishes()))) {
                    for (Dish dish : dailyMenu.getDishes()) {
                    }
                }
                this.sectionsData.add(arrayList2);
                DailyMenu titleMenu = arrayList.get(i);
                String title;
                // A menu with a name uses that name as its tab title; otherwise the title is built
                // from its start date.
                if (titleMenu != null && !TextUtils.isEmpty(titleMenu.getName())) {
                    title = titleMenu.getName();
                } else {
                    SimpleDateFormat simpleDateFormat2 = null;
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        simpleDateFormat2 = new SimpleDateFormat("EEEE", Locale.getDefault());
                    } catch (Exception e) {
                        ZCrashLogger.logException(e);
                    }
                    try {
                        // The start date is parsed as "yyyy-MM-dd HH:mm:ss" and formatted as the
                        // full weekday name in lower case. Example: a Monday start with times
                        // "12:00" and "15:00" gives "monday(12:00 - 15:00)" in an English locale.
                        // If either time is empty, the title is just "monday".
                        Date parse = simpleDateFormat.parse(titleMenu.getStartDate());
                        Calendar.getInstance().setTime(parse);
                        if (TextUtils.isEmpty(this.startTime) || TextUtils.isEmpty(this.endTime)) {
                            title = simpleDateFormat2.format(parse).toLowerCase(Locale.getDefault());
                        } else {
                            title = simpleDateFormat2.format(parse).toLowerCase(Locale.getDefault()) + "(" + this.startTime + " - " + this.endTime + ")";
                        }
                    } catch (Exception e2) {
                        // Any exception here, including one from a null entry or an unparseable
                        // date, falls back to the today-menu string plus the 1-based position, so
                        // the third entry ends in " 3".
                        title = ResourceHelper.getString2(R.string.today_menu) + " " + (i + 1);
                        ZCrashLogger.logException(e2);
                    }
                }
                this.sectionTitles.add(new TabTitle(title));
            }
        }
    }
}
