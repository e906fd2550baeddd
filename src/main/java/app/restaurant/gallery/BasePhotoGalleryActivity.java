/*
 * Abstract full-screen photo gallery that subclasses specialise through abstract hooks for extra
 * keys, back navigation, menu opening, the red menu and the empty state. onCreate reads the intent
 * extras into public fields and sets up a NoSwipeViewPager with the progress view showing. It then
 * calls showNoData when no photo URLs arrived, or populateGallery, which builds the pager adapter,
 * counter, title and arrows. Touches on the pager come back through onItemTouched into a
 * GestureDetector whose single-tap handler shows or hides the toolbar and bottom bar, while a page
 * scroll-state listener refreshes the counter, title and arrows after each swipe. The small
 * listener classes in this package read and drive the same public fields, chiefly viewPager,
 * actionButtonData and redData.
 */
package app.restaurant.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.data.RedData;
import com.zomato.restaurantkit.newRestaurant.models.ZListButtonData;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

import restaurant.photo.carousel2.MenuImagePagerAdapter;
import app.compat.FragmentHelper;
import app.permission.PermissionChecker.PermissionRequest;
import app.ui.base.BaseActivity;
import app.ui.transformer.ParallaxPageTransformer;
import app.utils.ResourceHelper;
import dialog.listeners.PermissionDialogs;

public abstract class BasePhotoGalleryActivity extends BaseActivity
    implements NoSwipeViewPager.ItemTouchedListener, FragmentHelper.FragmentCallback
{
    // Toggles the toolbar and bottom bar on a single tap
    public class SingleTapListener extends android.view.GestureDetector.SimpleOnGestureListener
    {

        /**
         * A toolbar at View.GONE (8) means the bars are down, so the tap shows them and re-syncs
         * title, counter, second action and arrows to the current page; any other state hides both
         * bars. The result is false on every path, and onItemTouched ignores it.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionevent)
        {
            try
            {
                ZToolBar ztoolbar = getMenuToolbar();
                View bottomBar = findViewById(R.id.menu_bottom_bar);
                // With should_hide_toolbar set, setToolbarVisibility keeps the toolbar GONE, so
                // every tap takes this branch and the bottom bar is shown rather than toggled.
                if (ztoolbar.getVisibility() == 8)
                {
                    setToolbarVisibility(ztoolbar, 0);
                    bottomBar.setVisibility(View.VISIBLE);
                    if (photoTitles != null && photoTitles.length > viewPager.getCurrentItem())
                    {
                        ztoolbar.setTitleString(photoTitles[viewPager.getCurrentItem()]);
                    }
                    // This check overrides the VISIBLE set just above: only a gallery of type
                    // "menu" keeps its bottom bar, and any other type ends up with it GONE even
                    // after the tap.
                    if (galleryType != null && galleryType.equals("menu"))
                    {
                        findViewById(R.id.menu_bottom_bar).setVisibility(View.VISIBLE);
                    } else
                    {
                        findViewById(R.id.menu_bottom_bar).setVisibility(View.GONE);
                    }
                    // The second toolbar action needs a non-empty phone and no positive
                    // recommendedDishesId; for example a phone with recommendedDishesId 5 sets 0
                    // and then 8, so the action stays hidden.
                    if (resPhone != null && !resPhone.isEmpty())
                    {
                        ztoolbar.setSecondActionVisibility(0);
                    } else
                    {
                        ztoolbar.setSecondActionVisibility(8);
                    }
                    if (recommendedDishesId > 0)
                    {
                        ztoolbar.setSecondActionVisibility(8);
                    }
                    ((TextView)bottomBar.findViewById(R.id.menu_image_no)).setText(String.format(getResources().getString(R.string.menu_image_current_no), new Object[] {
                        Integer.valueOf(viewPager.getCurrentItem() + 1), Integer.valueOf(photoUrls.length)
                    }));
                    // The counter set above is 1-based, so index 2 of 5 photos shows 3 and 5 in
                    // the menu_image_current_no format. For the arrows, one photo hides both, the
                    // first page hides previous, the last page hides next, and any other page
                    // shows both.
                    if (photoUrls.length == 1)
                    {
                        findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                        findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                    } else
                    if (viewPager.getCurrentItem() == 0)
                    {
                        findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                        findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                    } else
                    if (viewPager.getCurrentItem() == photoUrls.length - 1)
                    {
                        findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                        findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                    } else
                    {
                        findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                        findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                    }
                } else
                {
                    setToolbarVisibility(ztoolbar, 8);
                    bottomBar.setVisibility(View.GONE);
                }
            }
            catch (Exception exception)
            {
                // Any exception while updating the bars is logged and swallowed, and the method
                // still returns false.
                ZCrashLogger.logException(exception);
            }
            return false;
        }

    }


    /**
     * These defaults stand whenever the intent lacks a key. source starts as a single space, so
     * onBackPressed finishes the activity unless a source extra says otherwise, and shouldShowBars
     * lets the first populateGallery force the bars on.
     */
    public BasePhotoGalleryActivity()
    {
        resPhone = "";
        triggerIdentifier = "";
        galleryTitle = "";
        primaryExtraId = 0;
        secondaryExtraId = 0;
        redData = null;
        startPosition = 0;
        shouldShowBars = true;
        galleryType = "";
        fromShowNotification = false;
        source = " ";
    }

    // The should_hide_toolbar extra always wins over the requested visibility
    public final void setToolbarVisibility(ZToolBar ztoolbar, int i)
    {
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("should_hide_toolbar", false))
        {
            ztoolbar.setVisibility(View.GONE);
            return;
        }
        ztoolbar.setVisibility(i);
    }

    /**
     * Subclass-chosen extra key whose int value onCreate stores in primaryExtraId when present.
     */
    public abstract String getPrimaryExtraKey();

    /**
     * Subclass-chosen extra key whose int value onCreate stores in secondaryExtraId when present.
     */
    public abstract String getSecondaryExtraKey();

    /**
     * Looked up on every call rather than cached, so callers get the toolbar from the current
     * content view.
     */
    public ZToolBar getMenuToolbar()
    {
        return (ZToolBar)findViewById(R.id.menu_gallery_toolbar);
    }

    /**
     * Switches from the progress state to the pager and builds the pages from photoUrls, the phone
     * and the screen size measured in onCreate. onCreate calls it only when photoUrls is non-null,
     * and the counter block below checks for null again.
     */
    public void populateGallery()
    {
        findViewById(R.id.progress_container).setVisibility(View.GONE);
        findViewById(R.id.no_data_container).setVisibility(View.GONE);
        findViewById(R.id.view_pager_container).setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setSwipeable(true);
        MenuImagePagerAdapter menuimagepageradapter = new MenuImagePagerAdapter(this, photoUrls, resPhone, screenWidth, screenHeight);
        viewPager.setAdapter(menuimagepageradapter);
        ZToolBar ztoolbar = getMenuToolbar();
        ztoolbar.setBackgroundColor(ResourceHelper.getColor(R.color.color_black_with_alpha));
        viewPager.setPageTransformer(false, new ParallaxPageTransformer(0.5F, 0.5F, R.id.menu_image));
        // The start page is selected before the title lookup below, so the title and the counter
        // both describe startPosition.
        viewPager.setCurrentItem(startPosition);
        if (resPhone != null && !resPhone.isEmpty())
        {
            ztoolbar.setSecondActionVisibility(0);
        } else
        {
            ztoolbar.setSecondActionVisibility(8);
        }
        viewPager.setItemTouchedListener(this);
        // A title appears only if photoTitles has an entry at the start index; with 3 titles and
        // startPosition 4, the toolbar keeps the galleryTitle set in onCreate.
        if (photoTitles != null && photoTitles.length > startPosition)
        {
            ztoolbar.setTitleString(photoTitles[startPosition]);
        }
        if (photoUrls != null)
        {
            ((TextView)findViewById(R.id.menu_image_no)).setTextColor(getResources().getColor(R.color.sushi_white));
            ((TextView)findViewById(R.id.menu_image_no)).setText(String.format(getResources().getString(R.string.menu_image_current_no), new Object[] {
                Integer.valueOf(startPosition + 1), Integer.valueOf(photoUrls.length)
            }));
            // Unlike the tap and scroll handlers, this block only hides arrows. With 4 photos and
            // startPosition 0, the previous arrow is hidden and next keeps its current visibility.
            if (photoUrls.length == 1)
            {
                findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                findViewById(R.id.menu_image_next).setVisibility(View.GONE);
            } else
            if (startPosition == 0)
            {
                findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
            } else
            if (startPosition == photoUrls.length - 1)
            {
                findViewById(R.id.menu_image_next).setVisibility(View.GONE);
            }
        }
        ztoolbar.bringToFront();
        ztoolbar.invalidate();
        if (galleryType != null && galleryType.equals("menu"))
        {
            // Padding scales with screen width and is larger on the outer edge; at width 1080 the
            // previous arrow gets 216 left, 27 top, 54 right and 27 bottom, and next mirrors it.
            findViewById(R.id.menu_image_prev).setPadding(screenWidth / 5, screenWidth / 40, screenWidth / 20, screenWidth / 40);
            findViewById(R.id.menu_image_next).setPadding(screenWidth / 20, screenWidth / 40, screenWidth / 5, screenWidth / 40);
            findViewById(R.id.menu_bottom_bar).bringToFront();
            findViewById(R.id.menu_bottom_bar).invalidate();
        }
        // The back icon goes through onBackPressed, so it follows the same source-based routing as
        // the system back key.
        ztoolbar.setOnLeftIconClickListener(new BackClickListener(this));
        if (galleryType != null && galleryType.equals("menu"))
        {
            // Arrow click listeners are attached only for menu galleries, and each one steps the
            // pager by a single page.
            findViewById(R.id.menu_image_next).setOnClickListener(new NextPageClickListener(this));
            findViewById(R.id.menu_image_prev).setOnClickListener(new PreviousPageClickListener(this));
        }
        // shouldShowBars is true from the constructor and cleared here, so only the first call
        // forces the bars visible; later calls keep whatever the user toggled.
        if (shouldShowBars)
        {
            setToolbarVisibility(ztoolbar, 0);
            if (galleryType != null && galleryType.equals("menu"))
            {
                findViewById(R.id.menu_bottom_bar).setVisibility(View.VISIBLE);
            } else
            {
                findViewById(R.id.menu_bottom_bar).setVisibility(View.GONE);
            }
            shouldShowBars = false;
        }
        // The extra forces the counter text to white, since -1 is the ARGB int 0xFFFFFFFF.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("should_enforce_white_bottom_color", false))
        {
            ((TextView)findViewById(R.id.menu_image_no)).setTextColor(-1);
        }
        // This runs last, so the toolbar ends GONE whatever the steps above set.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("should_hide_toolbar", false))
        {
            getMenuToolbar().setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemTouched(MotionEvent motionevent)
    {
        // Pager touches feed the detector created in onCreate, which reports confirmed single taps
        // to SingleTapListener; onCreate creates that detector before populateGallery registers
        // this callback.
        gestureDetector.onTouchEvent(motionevent);
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
    }

    @Override
    public void onBackPressed()
    {
        // Only a launch whose source extra is "zpush" or "DeepLinkRouter", and that did not come
        // from a notification, uses the subclass's handleBackNavigation. For example, "zpush" with
        // fromShowNotification false goes there, while the default " " source finishes.
        if (!fromShowNotification && (source.equals("zpush") || source.equals("DeepLinkRouter")))
        {
            handleBackNavigation();
        } else
        {
            finish();
        }
    }

    public abstract void handleBackNavigation();

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Screen size in pixels from the default display, later used for the adapter, the arrow
        // padding and the retry box sizes.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        Bundle bundle1 = getIntent().getExtras();
        try
        {
            // Inflation is retried once after a failure; both failures are only logged, and the
            // view lookups below go ahead either way.
            setContentView(R.layout.parallax_photo_gallery_page);
        }
        catch (Exception | Error exception)
        {
            ZCrashLogger.logException(exception);
            try
            {
                setContentView(R.layout.parallax_photo_gallery_page);
            }
            catch (Exception | Error exception1)
            {
                ZCrashLogger.logException(exception1);
            }
        }
        try
        {
            // The retry box and text padding scale with width: at 1080 the box is 162 high and 270
            // wide, with 54 padding on each side of the text.
            findViewById(R.id.no_data_retry_container).getLayoutParams().height = screenWidth * 3 / 20;
            findViewById(R.id.no_data_retry_container).getLayoutParams().width = screenWidth / 4;
            findViewById(R.id.no_data_text).setPadding(screenWidth / 20, screenWidth / 20, screenWidth / 20, screenWidth / 20);
        }
        catch (Exception exception2)
        {
            ZCrashLogger.logException(exception2);
        }
        gestureDetector = new GestureDetector(this, new SingleTapListener());
        viewPager = (NoSwipeViewPager)findViewById(R.id.view_pager);
        // Up to two pages on each side of the current one stay loaded; the pager starts hidden
        // behind the progress view until populateGallery swaps the containers.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setVisibility(View.GONE);
        findViewById(R.id.view_pager_container).setVisibility(View.GONE);
        findViewById(R.id.no_data_container).setVisibility(View.GONE);
        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        // Without extras, every field keeps its constructor default and photoUrls stays null,
        // which leads to showNoData below.
        if (bundle1 != null)
        {
            if (bundle1.containsKey("photos"))
            {
                photoUrls = bundle1.getStringArray("photos");
            }
            if (bundle1.containsKey("menu_recommended_dishes_id"))
            {
                recommendedDishesId = bundle1.getInt("menu_recommended_dishes_id");
            }
            if (bundle1.containsKey("menu_red_data"))
            {
                redData = (RedData)bundle1.getSerializable("menu_red_data");
            }
            if (bundle1.containsKey("EXTRA_TITLE"))
            {
                galleryTitle = bundle1.getString("EXTRA_TITLE");
            } else
            {
                galleryTitle = ResourceHelper.getString(R.string.Menu);
            }
            if (bundle1.containsKey("position"))
            {
                startPosition = bundle1.getInt("position");
            }
            if (bundle1.containsKey("res_id"))
            {
                resId = bundle1.getInt("res_id");
            }
            if (bundle1.containsKey("trigger_identifier"))
            {
                triggerIdentifier = bundle1.getString("trigger_identifier");
            }
            // A null phone value leaves the "" default, so the isEmpty checks on resPhone get a
            // string.
            if (bundle1.containsKey("res_phone") && bundle1.getString("res_phone") != null)
            {
                resPhone = bundle1.getString("res_phone");
            }
            if (bundle1.containsKey("title"))
            {
                photoTitles = bundle1.getStringArray("title");
            }
            // A null type value leaves the "" default, which counts as a non-menu gallery.
            if (bundle1.containsKey("type") && bundle1.getString("type") != null)
            {
                galleryType = bundle1.getString("type");
            }
            if (bundle1.containsKey("fromShowNotification"))
            {
                fromShowNotification = bundle1.getBoolean("fromShowNotification");
            }
            if (bundle1.containsKey("source"))
            {
                source = bundle1.getString("source");
            }
            // Subclass keys are read after the shared extras, and an absent key leaves the id at
            // 0.
            String s = getPrimaryExtraKey();
            if (bundle1.containsKey(s))
            {
                primaryExtraId = bundle1.getInt(s);
            }
            s = getSecondaryExtraKey();
            if (bundle1.containsKey(s))
            {
                secondaryExtraId = bundle1.getInt(s);
            }
            // Read without a containsKey check; Bundle returns null for a missing key, which skips
            // the button setup below.
            actionButtonData = (ZListButtonData)bundle1.getSerializable("action_button_bundle_key");
        }
        if (actionButtonData != null)
        {
            ZUKButton zukbutton = (ZUKButton)findViewById(R.id.action_button);
            zukbutton.setButtonPrimaryText(actionButtonData.getButtonTitle());
            zukbutton.setButtonSubText(actionButtonData.getButtonSubTitle());
            // The button type picks the gradient colour and, when it is "disabled", leaves the
            // button disabled; ActionButtonClickListener checks the same type again before opening
            // the menu.
            zukbutton.setGradientColor(ZUKButton.colorIndexForName(actionButtonData.getButtonType()));
            boolean flag;
            if (!actionButtonData.getButtonType().equals("disabled"))
            {
                flag = true;
            } else
            {
                flag = false;
            }
            zukbutton.setEnabled(flag);
            zukbutton.updateUi();
            zukbutton.setOnClickListener(new ActionButtonClickListener(this));
            zukbutton.setVisibility(View.VISIBLE);
        }
        getMenuToolbar().setTitleString(galleryTitle);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i)
            {
                // Only states 2 (settling) and 0 (idle) refresh the UI, while 1 (dragging) returns
                // early, so updates follow a swipe rather than each finger movement.
                if (i != 2)
                {
                    if (i != 0)
                    {
                        return;
                    }
                }
                try
                {
                    ((TextView)findViewById(R.id.menu_image_no)).setText(String.format(getResources().getString(R.string.menu_image_current_no), new Object[] {
                        Integer.valueOf(viewPager.getCurrentItem() + 1), Integer.valueOf(photoUrls.length)
                    }));
                    if (photoTitles != null && photoTitles.length > viewPager.getCurrentItem())
                    {
                        String s = photoTitles[viewPager.getCurrentItem()];
                        ZToolBar ztoolbar = getMenuToolbar();
                        if (ztoolbar != null)
                        {
                            ztoolbar.setTitleString(s);
                        }
                    }
                    // In menu galleries, landing on a page shows the bottom bar and toolbar again
                    // even if a tap had hidden them.
                    if (galleryType != null && galleryType.equals("menu"))
                    {
                        findViewById(R.id.menu_bottom_bar).setVisibility(View.VISIBLE);
                        setToolbarVisibility(getMenuToolbar(), 0);
                    } else
                    {
                        findViewById(R.id.menu_bottom_bar).setVisibility(View.GONE);
                    }
                    // Same arrow rules as the tap handler, applied to the page the pager settled
                    // on.
                    if (photoUrls.length == 1)
                    {
                        findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                        findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                    } else
                    if (viewPager.getCurrentItem() == 0)
                    {
                        findViewById(R.id.menu_image_prev).setVisibility(View.GONE);
                        findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                    } else
                    {
                        int i1 = viewPager.getCurrentItem();
                        if (i1 == photoUrls.length - 1)
                        {
                            findViewById(R.id.menu_image_next).setVisibility(View.GONE);
                            findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                        } else
                        {
                            findViewById(R.id.menu_image_prev).setVisibility(View.VISIBLE);
                            findViewById(R.id.menu_image_next).setVisibility(View.VISIBLE);
                        }
                    }
                }
                catch (Exception exception)
                {
                    ZCrashLogger.logException(exception);
                }
            }

            @Override
            public void onPageScrolled(int i, float f, int i1)
            {
            }

            @Override
            public void onPageSelected(int i)
            {
            }
        });
        // photoUrls is set only by the photos extra; without it, the subclass's empty state is
        // shown instead of the pager.
        if (photoUrls == null)
        {
            showNoData();
        } else
        {
            populateGallery();
        }
        // The retry area calls showNoData again through RetryClickListener.
        findViewById(R.id.no_data_retry_container).setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    public abstract void onOpenMenu();

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // Only the toolbar home item is handled here; other items go to the superclass.
        if (menuitem.getItemId() != android.R.id.home)
        {
            return super.onOptionsItemSelected(menuitem);
        }
        // This repeats onBackPressed's test; when it fails, onBackPressed runs the same test again
        // and finishes the activity. Returning true marks the item as handled.
        if (!fromShowNotification && (source.equals("zpush") || source.equals("DeepLinkRouter")))
        {
            handleBackNavigation();
        } else
        {
            onBackPressed();
        }
        return true;
    }

    public abstract void openRedMenu(RedData reddata);

    // Asks again when permission request 6 was not granted
    @Override
    public void onRequestPermissionsResult(int i, String as[], int ai[])
    {
        super.onRequestPermissionsResult(i, as, ai);
        // A denial is an empty grant array or a first result other than 0
        // (PackageManager.PERMISSION_GRANTED). Only the first permission name is asked again, and
        // an empty name array skips the dialog.
        if (i == 6 && (ai.length <= 0 || ai[0] != 0) && as.length > 0)
        {
            PermissionDialogs.requestPermission(new PermissionRequest(as[0], this), this, i, true, null);
        }
    }

    public abstract void showNoData();

    public static final int NO_OFFSET = 0;
    /**
     * Set from the action_button_bundle_key extra; null means no action button is shown.
     */
    public ZListButtonData actionButtonData;
    public GestureDetector gestureDetector;
    public String galleryTitle;
    public String galleryType;
    /**
     * Optional per-page titles indexed like photoUrls; a page without a matching entry keeps the
     * title already on the toolbar.
     */
    public String photoTitles[];
    public String photoUrls[];
    public int primaryExtraId;
    public int recommendedDishesId;
    /**
     * ActionButtonClickListener passes this to openRedMenu for identifier 3, and null makes that
     * tap do nothing.
     */
    public RedData redData;
    public int resId;
    public String resPhone;
    public int screenHeight;
    public int screenWidth;
    public int secondaryExtraId;
    public boolean shouldShowBars;
    public boolean fromShowNotification;
    public String source;
    /**
     * Index from the position extra, 0 by default, used for the first page, title and counter.
     */
    public int startPosition;
    public String triggerIdentifier;
    /**
     * Shared with NextPageClickListener and PreviousPageClickListener, which move it one page at a
     * time.
     */
    public NoSwipeViewPager viewPager;
}
