package f.j.b.f.h.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.accessibility.AccessibilityManager;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.AppContextHolder;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.uitracking.TrackingData;

import app.core.json.TrackingHandler;
import app.core.state.AppBridgeHolder;
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData;
import com.zomato.ui.lib.organisms.snippets.video.toro.ToroUtil;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;
import app.video.toro.selector.Playable;
import app.ordering.library.common.base.helpers.CrystalWidgetCommunication;
import f.b.b.a.tracking.TrackingHolder;
import android.view.ViewGroup;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.data.button.ButtonData;

import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration;
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Small helpers that the app's code reaches through this holder: null-safe strings, null-safe
 * list access and empty checks. Members are written
 * from their callers as the types that they take come into the build.
 */
public final class um {

    /**
     * The crystal page that is shown, if any (its view model sets it), so that a refresh can reach it.
     */
    public static CrystalWidgetCommunication f_4;

    private um() {
    }

    /**
     * Adds the order item to the cart, as addOrderItemInCart with its defaults: bit 2 of the mask
     * takes the default quantity (1), bit 4 the default slug (none).
     */
    public static void s(app.cart.menu.CartProvider cart, com.library.zomato.ordering.data.OrderItem item,
                         int qty, String slug, int mask, Object unused) {
        cart.addOrderItemInCart(item, (mask & 2) != 0 ? 1 : qty, (mask & 4) != 0 ? null : slug);
    }

    /**
     * Shows the button data in the button of a button row (the first ZButton in the container,
     * added when the row has none); the button hides itself when the data has no text or icon.
     */
    public static void A3(ViewGroup container, ButtonData buttonData) {
        if (container == null) {
            return;
        }
        ZButton button = null;
        for (int i = 0; i < container.getChildCount() && button == null; i++) {
            View child = container.getChildAt(i);
            if (child instanceof ZButton) {
                button = (ZButton) child;
            }
        }
        if (button == null) {
            button = new ZButton(container.getContext());
            container.addView(button);
        }
        button.setDataWithVisibility(buttonData);
    }

    /**
     * The string, or "" when it is null.
     */
    public static String I2(String value) {
        return value == null ? "" : value;
    }

    /**
     * The title of the cart button's payment row: "Pay using", the selected method's name
     * following beneath it.
     */
    public static String O1() {
        return app.utils.ResourceHelper.getString(com.library.zomato.ordering.R.string.pay_using);
    }

    /**
     * The string, or "" when it is null.
     */
    public static String J2(String value) {
        return value == null ? "" : value;
    }

    /**
     * The flag as text ("true" or "false"), for a tracking variable.
     */
    public static String P3(boolean value) {
        return String.valueOf(value);
    }

    /**
     * True when the text is a non-empty run of digits, so that it parses as a number.
     */
    public static boolean p2(String value) {
        return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value);
    }

    /**
     * The element at index, or null when the list is null or the index is out of range.
     */
    public static <T> T K1(List<? extends T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * The element at index, or null when the list is null or the index is out of range.
     */
    public static <T> T J1(List<? extends T> list, int index) {
        return K1(list, index);
    }

    /**
     * Whether a coordinate is set: not null and not 0, the value the app sends for "no location".
     */
    public static boolean v2(Double value) {
        return value != null && value != 0.0;
    }

    /**
     * Whether an amount or rating is given: not null and above 0.
     */
    public static boolean w2(Double value) {
        return value != null && value > 0.0;
    }

    /**
     * True when the collection is null or has no elements.
     */
    public static boolean o2(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
    /**
     * The holder's left spacing: its spacingConfiguration's, or 0 when it has none.
     */
    public static int y1(SpacingConfigurationHolder holder) {
        SpacingConfiguration configuration = holder.getSpacingConfiguration();
        return configuration == null ? 0 : configuration.getLeftSpacing();
    }

    /**
     * The holder's right spacing: its spacingConfiguration's, or 0 when it has none.
     */
    public static int I1(SpacingConfigurationHolder holder) {
        SpacingConfiguration configuration = holder.getSpacingConfiguration();
        return configuration == null ? 0 : configuration.getRightSpacing();
    }

    /**
     * The holder's top spacing: its spacingConfiguration's, or 0 when it has none.
     */
    public static int P1(SpacingConfigurationHolder holder) {
        SpacingConfiguration configuration = holder.getSpacingConfiguration();
        return configuration == null ? 0 : configuration.getTopSpacing();
    }

    /**
     * The holder's bottom spacing: its spacingConfiguration's, or 0 when it has none.
     */
    public static int f1(SpacingConfigurationHolder holder) {
        SpacingConfiguration configuration = holder.getSpacingConfiguration();
        return configuration == null ? 0 : configuration.getBottomSpacing();
    }
    /**
     * Sets the view's layout height to the given pixels and asks for a new layout; a view without
     * layout params is left as it is.
     */
    public static void E3(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
    /**
     * The value when the condition holds, else null.
     */
    public static <T> T J3(boolean condition, T value) {
        return condition ? value : null;
    }

    /**
     * Sends the click on an item that carries tracking data, with the given attribute maps (a
     * null map goes out empty); nothing is sent when the item is null or turns click tracking off.
     */
    public static void X3(TrackingHandler handler, TrackingHolder holder, Map<String, ?> commonAttributes,
                          Map<String, ?> trackingAttributes, Map<String, ?> commonItem, int defaults, Object unused) {
        if (holder != null && !holder.disableClickTracking()) {
            handler.trackWithAttributes(holder, orEmpty(commonAttributes), orEmpty(trackingAttributes), orEmpty(commonItem));
        }
    }

    public static void X3(TrackingHandler handler, TrackingHolder holder, Map<String, ?> commonAttributes) {
        X3(handler, holder, commonAttributes, null, null, 0, null);
    }

    public static void X3(TrackingHandler handler, TrackingHolder holder) {
        X3(handler, holder, null, null, null, 0, null);
    }

    /**
     * Hands a scroll of recyclerView to the screen's scroll listener, with the view that sits over
     * the list (a sticky header, when there is one) and the distance from the card centre (bit 8 of
     * defaults: 0).
     */
    public static void Q2(app.ui.snippet.listener.ScrollListener listener, androidx.recyclerview.widget.RecyclerView recyclerView,
                          View view, UniversalAdapter adapter, float distFromCardCentre, int defaults, Object unused) {
        listener.onItemScrolled(recyclerView, view, adapter, (defaults & 8) != 0 ? 0.0f : distFromCardCentre);
    }

    public static void Q2(app.ui.snippet.listener.ScrollListener listener, androidx.recyclerview.widget.RecyclerView recyclerView,
                          View view, UniversalAdapter adapter) {
        Q2(listener, recyclerView, view, adapter, 0.0f, 8, null);
    }

    /**
     * Sends the impression of an item that carries tracking data, like X3; nothing is sent when the
     * item is null or turns impression tracking off.
     */
    public static void Z3(TrackingHandler handler, TrackingHolder holder, Map<String, ?> commonAttributes,
                          Map<String, ?> trackingAttributes, Map<String, ?> commonItem, int defaults, Object unused) {
        if (holder != null && !holder.disableImpressionTracking()) {
            handler.trackWithAttributes(holder, orEmpty(commonAttributes), orEmpty(trackingAttributes), orEmpty(commonItem));
        }
    }

    public static void Z3(TrackingHandler handler, TrackingHolder holder) {
        Z3(handler, holder, null, null, null, 0, null);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> orEmpty(Map<String, ?> map) {
        return map == null ? Collections.<String, Object>emptyMap() : (Map<String, Object>) map;
    }

    /**
     * Rounds the view's corners by radius: its outline becomes its bounds with rounded corners and
     * its drawing is clipped to it; a radius of 0 leaves the corners square.
     */
    public static void x3(View view, float radius) {
        view.setOutlineProvider(new RoundedOutline(radius));
        view.setClipToOutline(radius > 0f);
    }

    /**
     * The corner radius that x3 gave the view, or 0 when it has none.
     */
    public static float l1(View view) {
        ViewOutlineProvider provider = view.getOutlineProvider();
        return provider instanceof RoundedOutline ? ((RoundedOutline) provider).radius : 0f;
    }

    /** A view's bounds with corners rounded by radius. */
    public static final class RoundedOutline extends ViewOutlineProvider {
        public final float radius;

        public RoundedOutline(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }

    /**
     * Sends the item's tracking under the given event name, with the given attributes (a null
     * map goes out empty); nothing is sent for a null item.
     */
    public static void Y3(TrackingHandler handler, TrackingHolder holder, String trackingName,
                          Map<String, ?> commonAttributes, int defaults, Object unused) {
        if (holder != null) {
            handler.trackWithLabel(holder, trackingName, orEmpty(commonAttributes));
        }
    }

    /**
     * Sends the impression of a video through the app's tracking handler, once a bridge is set.
     */
    public static void a4(BaseVideoData data) {
        TrackingHandler handler = AppBridgeHolder.INSTANCE.getBridge() != null
                ? AppBridgeHolder.INSTANCE.getBridge().getTrackingHandler() : null;
        if (handler != null) {
            Z3(handler, data.getBaseTrackingData());
        }
    }

    /**
     * Fails with the message when the value is null, before the code that needs it runs.
     */
    public static void U(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * True when index points at an element of the list (a null list has none).
     */
    public static boolean s2(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    /**
     * The activity behind the context, unwrapping context wrappers; null when there is none.
     */
    public static Activity d1(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Whether an accessibility service (such as a screen reader) is on.
     */
    public static boolean t2(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /**
     * The font scale that the user chose in the system settings.
     */
    public static float q1(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * Enables the component (kept as declared otherwise), without killing the app.
     */
    public static void f(PackageManager packageManager, ComponentName componentName) {
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * The part of the playable's view that shows inside the container, from 0 to 1.
     */
    public static float k4(Playable playable, Container container) {
        return ToroUtil.visibleAreaOffset(playable.getView(), container);
    }

    /**
     * The text with each {{key}} placeholder replaced by its value; null stays null.
     */
    public static String W0(String text, Map<String, String> replacements) {
        if (text == null || replacements == null) {
            return text;
        }
        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            text = text.replace("{{" + entry.getKey() + "}}", String.valueOf(entry.getValue()));
        }
        return text;
    }

    /**
     * Sends a video's play (play true) or pause through the app's tracking handler, once a bridge is
     * set, with whether it was the autoplay that did it.
     */
    public static void V3(BaseVideoData data, boolean play, boolean autoplay) {
        TrackingHandler handler = AppBridgeHolder.INSTANCE.getBridge() != null
                ? AppBridgeHolder.INSTANCE.getBridge().getTrackingHandler() : null;
        if (handler != null && data != null) {
            Y3(handler, data.getBaseTrackingData(), play ? TrackingData.EventNames.PLAY : TrackingData.EventNames.PAUSE,
                    Collections.singletonMap("var1", autoplay), 0, null);
        }
    }

    /**
     * Runs a click action through the app's click-action resolver, from the activity when there is
     * one, else from the application context.
     */
    public static void p3(ActionItemData actionItemData, Activity activity, Bundle extras, Object unused, int defaults) {
        n7.b0.a.A0(activity != null ? activity : AppContextHolder.getAppContext(), actionItemData, extras, 0);
    }

    public static void p3(ActionItemData actionItemData, Activity activity) {
        p3(actionItemData, activity, null, null, 0);
    }

    /**
     * Hands a click action that a screen leaves to the host app (through its communicator) on to the
     * app's click-action resolver, from context, with the extras when given.
     */
    public static void s3(Object communicator, Context context, ActionItemData actionItemData, Bundle extras,
                          int defaults, Object unused) {
        n7.b0.a.A0(context, actionItemData, extras, 0);
    }

    public static void s3(Object communicator, Context context, ActionItemData actionItemData) {
        s3(communicator, context, actionItemData, null, 0, null);
    }

    /**
     * Puts every entry of source (when there is one) into target; a key in both takes source's value.
     */
    public static void q(Map<String, Object> target, Map<String, ?> source) {
        if (source != null) {
            target.putAll(source);
        }
    }

    /** Whether the screen can still be worked with: its activity is neither finishing nor destroyed. */
    public static boolean M2(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Whether the fragment can still be worked with: it is added and its activity is active. */
    public static boolean M2(Fragment fragment) {
        return fragment != null && fragment.isAdded() && M2(fragment.getActivity());
    }

    /** Opens the dialer with the number filled in; nothing happens without an activity. */
    public static void g3(Activity activity, String number) {
        if (activity == null || TextUtils.isEmpty(number)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Hands payload to the adapter's items that predicate picks, so that each rebinds with it.
     */
    public static void e4(UniversalAdapter adapter, Object payload, Function1<? super UniversalRvData, Boolean> predicate) {
        if (adapter == null) {
            return;
        }
        List<UniversalRvData> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (Boolean.TRUE.equals(predicate.invoke(items.get(i)))) {
                adapter.notifyItemChanged(i, payload);
            }
        }
    }

    /**
     * Like e4, where predicate also sees the payload (a view model's shouldUpdateItem).
     */
    public static void e4(UniversalAdapter adapter, Object payload,
                          Function2<? super UniversalRvData, Object, Boolean> predicate) {
        e4(adapter, payload, item -> predicate.invoke(item, payload));
    }

    /** Runs a click action (a toggle's deep link) from the activity, like p3. */
    public static void Z1(ActionItemData actionItemData, Activity activity) {
        p3(actionItemData, activity);
    }

    /**
     * Opens the filter sheet for the host, on the filter whose modal key is filterKey when one is
     * given (a filter pill), else on the first filter (the "filters" button).
     */
    /**
     * Whether the app rating snippet may be asked for: not on the app version on which the user
     * dismissed it ("app_rating_dismiss_version").
     */
    public static boolean u2() {
        return !app.base.commons.helpers.AppInfoHelper.getAppVersion()
                .equals(app.utils.BasePreferencesManager.getString("app_rating_dismiss_version", ""));
    }

    /** Gives the activity's status bar back its theme's colour (undoing a page's own status bar config). */
    public static void Z(Activity activity) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (activity != null && activity.getTheme().resolveAttribute(android.R.attr.statusBarColor, value, true)) {
            activity.getWindow().setStatusBarColor(value.data);
        }
    }

    public static void T2(app.filter.search.FilterDialogView host, String filterKey) {
        com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment.show(host, filterKey);
    }

    /**
     * Goes back from the activity as its back key would (the toolbar's back action, a dismissed
     * cart sheet); an activity already finishing is left alone.
     */
    public static void D2(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    /**
     * Shows the image data in the view, size pixels square, or hides the view when the image has
     * no url (ImageView.setImageData of app.extensions).
     */
    public static void G3(android.widget.ImageView view, com.zomato.ui.lib.data.image.ImageData data, int size) {
        if (view != null) {
            app.extensions.ImageExtensionsKt.setImageData(view, data, size);
        }
    }

    /**
     * The corner radius for an image of the given type: circleRadius for a circle, the base corner
     * radius when rounded, else 0 (square).
     */
    public static float F1(View view, com.zomato.ui.lib.data.image.ImageType type, float circleRadius) {
        if (type == com.zomato.ui.lib.data.image.ImageType.CIRCLE) {
            return circleRadius;
        }
        if (type == com.zomato.ui.lib.data.image.ImageType.ROUNDED && view != null) {
            return view.getResources().getDimension(com.zomato.ui.lib.R.dimen.corner_radius_base);
        }
        return 0f;
    }

    /**
     * Resolves a click action that a crystal page's view model left to the generic handler. A
     * login-gated action hands its success action back to actionHandler when the user is logged in,
     * else starts login from the activity (when it can) and runs it from there afterwards; an
     * api-call action posts, with the callbacks told of its start and finish, and hands its failure
     * action back to actionHandler; any other action goes to the app's click-action resolver (p3).
     * Bit 4 of defaults: no callbacks.
     */
    public static void r3(ActionItemData actionItemData, Activity activity, app.ui.snippet.callback.ApiCallbacks apiCallbacks,
                          kotlin.jvm.functions.Function3<? super ActionItemData, ? super UniversalRvData,
                                  ? super com.library.zomato.ordering.crystalrevolution.util.RVType, kotlin.Unit> actionHandler,
                          int defaults) {
        if (actionItemData == null) {
            return;
        }
        final app.ui.snippet.callback.ApiCallbacks callbacks = (defaults & 4) != 0 ? null : apiCallbacks;
        Object data = actionItemData.getActionData();
        if (data instanceof com.zomato.ui.lib.data.action.AuthActionData) {
            ActionItemData successAction = ((com.zomato.ui.lib.data.action.AuthActionData) data).getSuccessAction();
            if (successAction == null) {
                return;
            }
            if (app.location.CurrencyFormatter.isUserLoggedIn()) {
                if (actionHandler != null) {
                    actionHandler.invoke(successAction, null, null);
                } else {
                    p3(successAction, activity);
                }
            } else if (activity instanceof app.renvilin.LoginCallback) {
                ((app.renvilin.LoginCallback) activity).showWithContext(
                        new com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolverHandleAuthActionClosure(
                                successAction, activity), null);
            }
        } else if (data instanceof com.zomato.ui.lib.data.action.ApiCallActionData) {
            if (callbacks != null) {
                callbacks.onStart2();
            }
            final Function1<Boolean, kotlin.Unit> onResult =
                    new com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolverResolveActionItemByActionDataClosure3(
                            actionItemData, actionHandler == null ? null : (action, item, type) -> {
                                actionHandler.invoke(action, null, null);
                                return kotlin.Unit.INSTANCE;
                            });
            ((com.zomato.ui.lib.data.action.ApiCallActionData) data).perform(success -> {
                if (callbacks != null) {
                    callbacks.onFinish();
                }
                return onResult.invoke(success);
            }, false);
        } else {
            p3(actionItemData, activity);
        }
    }

    /**
     * Sets the icon glyph at the end of button (after its text); an empty or null code clears it.
     */
    public static void y3(com.zomato.sushilib.atoms.buttons.SushiButton view, com.zomato.sushilib.atoms.buttons.SushiButton button, String code) {
        button.suffixIcon(code);
    }

    /** Sets a list row's stepper to the new quantity of the SKU it acts on; true when the row changed. */
    public static boolean o(UniversalRvData item, com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData.SkuIdModifiedEntry entry) {
        com.zomato.ui.lib.data.stepper.ZStepperData stepper = null;
        if (item instanceof com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data) {
            stepper = ((com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data) item).getStepperData();
        } else if (item instanceof com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22) {
            stepper = ((com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22) item).getStepperData();
        }
        if (stepper == null || stepper.getClickAction() == null) return false;
        Object actionData = stepper.getClickAction().getActionData();
        if (!(actionData instanceof com.library.zomato.ordering.nutrition.models.NutritionMenuItemActionData)) return false;
        com.library.zomato.ordering.nutrition.models.NutritionMenuItem menuItem =
                ((com.library.zomato.ordering.nutrition.models.NutritionMenuItemActionData) actionData).getMenuItem();
        if (menuItem == null || menuItem.getSkuId() == null || menuItem.getSkuId() != entry.getSkuId()) return false;
        stepper.setCount(entry.getQuantity());
        return true;
    }
}
