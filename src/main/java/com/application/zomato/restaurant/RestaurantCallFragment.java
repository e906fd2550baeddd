/*
 * Shows a bottom panel for phoning a restaurant, built from either contact-page call data or a
 * Restaurant object, both read from the fragment's arguments. onCreateView inflates the layout and
 * reads the arguments. onActivityCreated then fills the number list, the optional order and
 * booking banners and the timing strip, and slides the panel in. toggleCallPanel is a two-state
 * machine, using panelState (0 hidden, 10 shown) and the animating flag; sliding out removes the
 * fragment from its activity. Tapping a number records analytics and hands the number to whichever
 * RestaurantInteractor the host provides.
 */
package com.application.zomato.restaurant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.common.ActivityUtils;
import app.host.calls.RestaurantInteractorProvider;
import app.host.callbacks.RestaurantInteractor;
import app.restaurant.call.BookingBannerClickListener;
import app.restaurant.call.CallRefreshClickListener;
import app.restaurant.call.CallRetryClickListener;
import app.restaurant.call.CallViewHolder;
import app.restaurant.call.DismissClickListener;
import app.restaurant.call.EmptyClickListener;
import app.utils.ResourceHelper;
import app.ui.color.ColorUtils;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.Restaurant;
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData;
import com.clevertap.android.sdk.R;
import com.library.zomato.ordering.menucart.views.MenuCartActivity;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.restaurantkit.newRestaurant.data.BookCallOut;
import com.zomato.restaurantkit.newRestaurant.data.TimingUI;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import androidx.core.app.ActivityCompat;

public class RestaurantCallFragment
  extends BaseFragment
  implements ActivityCompat.OnRequestPermissionsResultCallback
{
  public Activity activity;
  /**
   * Set while a slide runs so that toggleCallPanel ignores further calls until the slide's end
   * callback clears it.
   */
  public boolean animating = false;
  public ZomatoApp app;
  public RestaurantContactNextPageData callData;
  public View callView;
  public int screenHeight;
  /**
   * Read from the "nomnom_identifier" argument and passed to PhoneAdapter.
   */
  public String nomnomIdentifier;
  public int restaurantId;
  /**
   * Numbers actually dialled on tap, matched to phoneList by position; it stays null when only
   * call data is given.
   */
  public List<String> phoneDialerList;
  public Restaurant restaurant;
  public LayoutInflater inflater;
  public CallViewHolder o2Actions;
  public CallViewHolder trActions;
  /**
   * 0 means hidden and 10 means shown; only the animation end callbacks, the restore path and
   * clearPanel change it.
   */
  public int panelState = 0;
  /**
   * Numbers shown in the list; the adapter is given this same list object.
   */
  public List<String> phoneList = new ArrayList<>();
  
  public String triggerIdentifier = "";
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Used as the slide distance in toggleCallPanel, so it must be set before the toggle at the
    // end of this method.
    screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
    o2Actions = new CallViewHolder(callView.findViewById(R.id.layout_call_order));
    trActions = new CallViewHolder(callView.findViewById(R.id.layout_call_booking));
    
    // With neither source, nothing is bound, but the panel is still toggled or restored below.
    if ((callData != null) || (restaurant != null))
    {
      if (callData != null)
      {
        List<String> numbers;
        // Numbers arrive as one colon-separated string; StringTokenizer treats consecutive colons
        // as one, so empty entries never appear.
        StringTokenizer tokenizer = new StringTokenizer(callData.getPhone(), ":");
        if (tokenizer.hasMoreTokens())
        {
          // countTokens gives the number of tokens left, so the loop stops at the smaller of that
          // and 3; for example "111:222:333:444" yields three numbers and drops "444".
          int countTokens = tokenizer.countTokens();
          numbers = new ArrayList<>(3);
          // at most three numbers are taken
          for (int i = 0; (i < countTokens) && (i < 3); i++) {
            numbers.add(tokenizer.nextToken());
          }
        }
        else
        {
          numbers = new ArrayList<>();
        }
        phoneList.addAll(numbers);
      }
      if (restaurant != null)
      {
        // When both sources exist, the restaurant's list replaces the numbers just added from call
        // data, and that list is the one the adapter shows.
        phoneList = restaurant.getPhoneList();
        phoneDialerList = restaurant.getPhoneDialerList();
        // If the lists differ in length, dialling falls back to the shown numbers, so a tapped
        // position always finds a matching entry.
        if (phoneDialerList.size() != phoneList.size()) {
          phoneDialerList = phoneList;
        }
      }
      TextView headerText = (TextView)callView.findViewById(R.id.select_phone_title);
      headerText.setTextColor(ResourceHelper.getColor(R.color.color_black));
      // Without either banner the header is a plain tap-to-call prompt; otherwise it offers
      // calling as the alternative to the banners.
      if ((!hasTrCallDetails()) && (!hasO2CallDetails())) {
        headerText.setText(ResourceHelper.getString(R.string.tap_to_call));
      } else {
        headerText.setText(ResourceHelper.getString(R.string.still_prefer_tap_to_call));
      }
      PhoneAdapter adapter = new PhoneAdapter(app, R.layout.phone_no_list_item, phoneList, nomnomIdentifier);
      ListView numberList = (ListView)callView.findViewById(R.id.phone_nos_list);
      numberList.setAdapter(adapter);
      // The order banner starts hidden and is bound only when order details exist.
      o2Actions.setVisible(false);
      // Stays true when there are no order details at all; it turns false only if details were
      // reported but no view data was built.
      boolean o2Bound = true;
      if (hasO2CallDetails())
      {
        CallViewHolder.CallViewData o2Data = null;
        if (callData != null)
        {
          BookCallOut o2Details = callData.getO2Details();
          String buttonText = o2Details.getButtonText();
          // In the call-data path the footer is empty and the button uses the retry listener; a
          // blank button text falls back to the order_online string.
          o2Data = new CallViewHolder.CallViewData(o2Details.getTitle(), o2Details.getDescription(), Strings.isBlank(buttonText) ? ResourceHelper.getString(R.string.order_online) : buttonText, "", false, new CallRetryClickListener(this), 1011, R.drawable.icon_call_order);
        }
        else if (restaurant != null)
        {
          String orderButtonText = restaurant.getResaurantOrderButtonText();
          // In the restaurant path the dialog footer text is used and the button uses the refresh
          // listener.
          o2Data = new CallViewHolder.CallViewData(restaurant.getOrderCallDialogTitle(), restaurant.getOrderCallDialogSubtext(), Strings.isBlank(orderButtonText) ? ResourceHelper.getString(R.string.order_online) : orderButtonText, restaurant.getOrderCallDialogFooterText(), false, new CallRefreshClickListener(this), 1011, R.drawable.icon_call_order);
        }
        if (o2Data != null) {
          o2Actions.bind(o2Data);
        } else {
          o2Bound = false;
        }
      }
      // the booking banner is only set up when the order banner could be bound
      if (o2Bound)
      {
        trActions.setVisible(false);
        if (hasTrCallDetails())
        {
          BookCallOut trDetails;
          // Call data takes priority over the restaurant's booking callout, in line with
          // hasTrCallDetails.
          if (callData != null) {
            trDetails = callData.getTrDetails();
          } else if (restaurant != null) {
            trDetails = restaurant.getBookCallOut();
          } else {
            trDetails = null;
          }
          if (trDetails != null) {
            trActions.bind(new CallViewHolder.CallViewData(trDetails.getTitle(), trDetails.getDescription(), trDetails.getButtonText(), "", false, new BookingBannerClickListener(this), 2011, R.drawable.icon_call_booking));
          }
        }
        // Repeats the plain header and keeps the order banner hidden when neither banner applies.
        if ((!hasTrCallDetails()) && (!hasO2CallDetails()))
        {
          TextView localTextView = (TextView)callView.findViewById(R.id.select_phone_title);
          localTextView.setText(ResourceHelper.getString(R.string.tap_to_call));
          o2Actions.setVisible(false);
        }
      }
      View timingLayout = callView.findViewById(R.id.timing_layout);
      TimingUI timingUI = null;
      // Timing from call data is preferred; the restaurant's timing is used only when call data
      // gives none.
      if (callData != null) {
        timingUI = callData.getOpenNowDetails();
      }
      if ((timingUI == null) && (restaurant != null)) {
        timingUI = restaurant.getTimingUI();
      }
      // The strip is shown only when both the call title and the call description are non-empty;
      // otherwise it is removed from layout.
      if ((timingUI != null) && (!TextUtils.isEmpty(timingUI.getTimingCallDescription())) && (!TextUtils.isEmpty(timingUI.getTimingCallTitle())))
      {
        timingLayout.setVisibility(View.VISIBLE);
        TextView openNowTitle = (TextView)callView.findViewById(R.id.timing_header);
        openNowTitle.setTextColor(ResourceHelper.getColor(R.color.color_white));
        TextView openNowDescription = (TextView)callView.findViewById(R.id.timing_description);
        // The open title and call title are joined by a bullet, so "A" and "B" give "A • B".
        openNowTitle.setText(timingUI.getOpenTitle() + " \u2022 " + timingUI.getTimingCallTitle());
        openNowDescription.setText(timingUI.getTimingCallDescription());
        // The header background is a small-radius rounded rectangle in the parsed search
        // background colour.
        openNowTitle.setBackground(ViewUtils.getRoundedRectDrawable(ColorUtils.parseColor(timingUI.getTimingSearchBgColor()), ResourceHelper.getDimension(R.dimen.corner_radius_small)));
      }
      else
      {
        timingLayout.setVisibility(View.GONE);
      }
      callView.findViewById(R.id.root_layout).setOnClickListener(new EmptyClickListener(this));
      View cancelButton = callView.findViewById(R.id.cancel_button);
      int topMargin;
      // The top margin equals the status bar height when the dummy status bar is shown, so the
      // cancel button sits below it.
      if (shouldShowStatusBar()) {
        topMargin = ViewUtils.getStatusBarHeight(ZomatoApp.instance.getApplicationContext());
      } else {
        topMargin = 0;
      }
      ((RelativeLayout.LayoutParams)cancelButton.getLayoutParams()).setMargins(0, topMargin, 0, 0);
      cancelButton.setPadding(ResourceHelper.getDimensionPixelSize(R.dimen.padding_side), ResourceHelper.getDimensionPixelSize(R.dimen.padding_big), ResourceHelper.getDimensionPixelSize(R.dimen.padding_side), ResourceHelper.getDimensionPixelSize(R.dimen.padding_big));
      cancelButton.setOnClickListener(new DismissClickListener(this));
    }
    // On first creation the panel slides in; after a restore it is marked shown at once, with no
    // animation.
    if (savedInstanceState == null)
    {
      toggleCallPanel();
    }
    else
    {
      animating = false;
      panelState = 10;
      setCallPanelVisible(callView, shouldShowStatusBar());
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated here because onActivityCreated looks up every child view through callView.
    callView = layoutInflater.inflate(R.layout.res_call_fragment, container, false);
    inflater = layoutInflater;
    // Each argument key is optional; a missing key leaves the default, such as restaurantId 0 or
    // an empty triggerIdentifier.
    Bundle arguments = getArguments();
    if (arguments != null)
    {
      if (arguments.containsKey("call_data")) {
        callData = ((RestaurantContactNextPageData)arguments.getSerializable("call_data"));
      }
      if (arguments.containsKey("RESTAURANT")) {
        restaurant = ((Restaurant)arguments.getSerializable("RESTAURANT"));
      }
      if (arguments.containsKey("RESTAURANT_ID")) {
        restaurantId = arguments.getInt("RESTAURANT_ID");
      }
      if (arguments.containsKey("trigger_identifier")) {
        triggerIdentifier = arguments.getString("trigger_identifier");
      }
      if (arguments.containsKey("nomnom_identifier")) {
        nomnomIdentifier = arguments.getString("nomnom_identifier");
      }
    }
    app = ZomatoApp.instance;
    activity = getActivity();
    return callView;
  }
  
  /**
   * Despite its name, this toggles only the dummy status bar view inside the given root, sizing it
   * to the real status bar height when shown; a null root is ignored.
   */
  public final void setCallPanelVisible(View view, boolean visible)
  {
    if (view == null) {
      return;
    }
    view = view.findViewById(R.id.dummy_status_bar);
    // 0 and 8 are View.VISIBLE and View.GONE.
    view.setVisibility(visible ? 0 : 8);
    if (visible)
    {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = ViewUtils.getStatusBarHeight(ZomatoApp.instance.getApplicationContext());
      view.setLayoutParams(layoutParams);
    }
  }
  
  /**
   * Slides in when hidden and out when shown; a call made mid-slide does nothing.
   */
  public void toggleCallPanel()
  {
    if (animating) {
      return;
    }
    if (panelState == 0)
    {
      animating = true;
      // Brought to front so the sliding panel draws over its siblings.
      callView.bringToFront();
      // Moves from one screen height below its place up to its place; fill-after keeps it at the
      // final position after 200 ms.
      Animation showAnimation = new TranslateAnimation(0.0F, 0.0F, screenHeight, 0.0F);
      showAnimation.setFillAfter(true);
      showAnimation.setDuration(200L);
      showAnimation.setAnimationListener(new Animation.AnimationListener()
      {
        @Override
        public void onAnimationEnd(Animation animation)
        {
          animating = false;
          // The panel counts as shown only once the slide finishes, which is when the status bar
          // spacer appears.
          panelState = 10;
          setCallPanelVisible(callView, shouldShowStatusBar());
        }
        
        @Override
        public void onAnimationRepeat(Animation animation) {}
        
        @Override
        public void onAnimationStart(Animation animation) {}
      });
      callView.setVisibility(View.VISIBLE);
      callView.startAnimation(showAnimation);
      return;
    }
    if (panelState == 10)
    {
      animating = true;
      callView.bringToFront();
      // The reverse slide, from its place down by one screen height.
      Animation hideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, screenHeight);
      hideAnimation.setFillAfter(true);
      hideAnimation.setDuration(200L);
      hideAnimation.setAnimationListener(new Animation.AnimationListener()
      {
        @Override
        public void onAnimationEnd(Animation animation)
        {
          animating = false;
          panelState = 0;
          // The fragment may have been detached during the 200 ms slide, so removal is skipped;
          // the state is still reset to hidden.
          if ((!isAdded()) || (!isVisible())) {
            return;
          }
          try
          {
            callView.setVisibility(View.GONE);
            // Any failure while removing the fragment is logged rather than thrown out of the
            // animation callback.
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(RestaurantCallFragment.this);
            transaction.commit();
          }
          catch (Exception exception)
          {
            ZCrashLogger.logException(exception);
          }
        }
        
        @Override
        public void onAnimationRepeat(Animation animation) {}
        
        @Override
        public void onAnimationStart(Animation animation)
        {
          // The status bar spacer is hidden as soon as the slide out begins.
          setCallPanelVisible(callView, false);
        }
      });
      callView.startAnimation(hideAnimation);
    }
  }
  
  /**
   * When call data exists it decides alone; otherwise the restaurant needs medio or mezzo support
   * and a booking callout.
   */
  public final boolean hasTrCallDetails()
  {
    if (callData != null) {
      return callData.getTrDetails() != null;
    }
    if (restaurant != null) {
      return (restaurant.isMedioSupport() || restaurant.isMezzoSupport()) && (restaurant.getBookCallOut() != null);
    }
    return false;
  }
  
  /**
   * When call data exists it decides alone; otherwise the restaurant must offer online delivery,
   * be delivering now and have a non-blank dialog title and subtext.
   */
  public final boolean hasO2CallDetails()
  {
    if (callData != null) {
      return callData.getO2Details() != null;
    }
    if (restaurant != null) {
      return restaurant.isHasOnlineDelivery() && restaurant.isDeliveringNow()
        && !Strings.isBlank(restaurant.getOrderCallDialogTitle()) && !Strings.isBlank(restaurant.getOrderCallDialogSubtext());
    }
    return false;
  }
  
  /**
   * Closes by sending a back press to the host activity, only when ActivityUtils judges it valid;
   * errors are logged.
   */
  public final void closeScreen()
  {
    try
    {
      if (!ActivityUtils.isActivityInvalid(activity)) {
        activity.onBackPressed();
      }
    }
    catch (Throwable throwable)
    {
      ZCrashLogger.logException(throwable);
    }
  }
  
  /**
   * Records the screen event, opens the menu screen for this restaurant in delivery mode, records
   * the tap and then closes this panel.
   */
  public void openMenu()
  {
    Bundle bundle = new Bundle();
    bundle.putString("Source", "RestaurantCallDialog");
    bundle.putInt("res_id", restaurantId);
    AnalyticsEvent.Builder screenEvent = AnalyticsEvent.builder();
    screenEvent.eventName = "O2RestaurantCallScreen";
    screenEvent.variable1 = Integer.toString(restaurantId);
    AnalyticsTracker.trackEvent(screenEvent.build(), "");
    bundle.putString("Flow", "RestaurantCallScreen");
    Context context = activity;
    if (!bundle.containsKey("res_id")) {
      bundle.putInt("res_id", restaurantId);
    }
    // No pickup flag is set earlier in this method, so the menu opens with is_pickup false.
    if (!bundle.containsKey("is_pickup")) {
      bundle.putBoolean("is_pickup", false);
    }
    bundle.putString("MenuPageSource", "Consumer_Res_Call_Page");
    Intent intent = MenuCartActivity.Companion.createIntent(context, bundle, 0, null);
    // CLEAR_TOP brings an existing menu activity in the task forward and finishes the activities
    // above it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
    trackButtonTap("opened_o2_menu", triggerIdentifier);
    closeScreen();
  }
  
  /**
   * Only the presence of the "hideStatusBar" key matters, not its value; with no arguments the
   * status bar is shown.
   */
  public final boolean shouldShowStatusBar()
  {
    return (getArguments() == null) || (!getArguments().containsKey("hideStatusBar"));
  }
  
  public void trackButtonTap(String eventName, String trigger)
  {
    AnalyticsTracker.trackEvent(eventName, "restaurant_call_page", trigger, "", "button_tap");
  }
  
  /**
   * Takes the panel off the screen at once, without the slide, for a screen that is about to close.
   */
  public void clearPanel()
  {
    // Stops any slide in progress and resets the flags, so a later toggleCallPanel is not blocked
    // and starts from the hidden state.
    callView.clearAnimation();
    callView.setVisibility(View.GONE);
    setCallPanelVisible(callView, false);
    animating = false;
    panelState = 0;
  }

  // Intentionally empty.
  public final void updateViews() {}
  
  /**
   * List adapter with one row per number; taps dial the number at the same position.
   */
  public class PhoneAdapter
    extends ArrayAdapter<String>
  {
    public List<String> phoneNumbers = null;
    
    public PhoneAdapter(Context context, int resource, List<String> numbers, String identifier)
    {
      super(context, resource, numbers);
      phoneNumbers = numbers;
    }
    
    @Override
    public int getCount()
    {
      List<String> localList = phoneNumbers;
      // A null or empty list gives zero rows.
      if ((localList != null) && (!localList.isEmpty())) {
        return phoneNumbers.size();
      }
      return 0;
    }
    
    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
      String number = phoneNumbers.get(position);
      // Recycled rows are reused; new rows are inflated with the fragment's inflater and no
      // parent.
      if (view == null) {
        view = inflater.inflate(R.layout.phone_no_list_item, null);
      }
      ((ZTextButton)view.findViewById(R.id.phone_no)).setText(number);
      // A fresh listener is set on every bind, so a recycled row always dials its current
      // position.
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View clickedView)
        {
          RestaurantCallFragment fragment = RestaurantCallFragment.this;
          // The number is read at tap time from the fragment's dialer list when one was prepared,
          // else from its current phoneList, not from the adapter's list. Blank entries do nothing.
          String phone = (fragment.phoneDialerList != null) ? fragment.phoneDialerList.get(position) : fragment.phoneList.get(position);
          if (!Strings.isBlank(phone))
          {
            AnalyticsEvent.Builder buttonEvent = AnalyticsEvent.builder();
            buttonEvent.eventName = "button";
            buttonEvent.variable1 = "callRestaurant";
            buttonEvent.variable2 = Integer.toString(fragment.restaurantId);
            AnalyticsTracker.trackEvent(buttonEvent.build(), "");
            AnalyticsEvent.Builder tapEvent = AnalyticsEvent.builder();
            tapEvent.eventName = "called_restaurant";
            tapEvent.variable1 = "shopfront";
            tapEvent.variable2 = "call_restaurant_info";
            tapEvent.variable3 = "button_tap";
            tapEvent.build();
            fragment.trackButtonTap("called_restaurant", fragment.triggerIdentifier);
            try
            {
              // The first matching host wins: an activity interactor provider, then the parent
              // fragment, then the context; if the provider returns null, no other host is tried.
              if (fragment.getActivity() instanceof RestaurantInteractorProvider)
              {
                RestaurantInteractor interactor = ((RestaurantInteractorProvider)fragment.getActivity()).getRestaurantInteractor();
                if (interactor != null) {
                  interactor.callRestaurant(fragment.restaurantId, phone);
                }
              }
              else if (fragment.getParentFragment() instanceof RestaurantInteractor)
              {
                ((RestaurantInteractor)fragment.getParentFragment()).callRestaurant(fragment.restaurantId, phone);
              }
              else if (fragment.getContext() instanceof RestaurantInteractor)
              {
                ((RestaurantInteractor)fragment.getContext()).callRestaurant(fragment.restaurantId, phone);
              }
            }
            catch (Throwable throwable)
            {
              // Failures in the host's call handling are logged and the tap is otherwise ignored.
              ZCrashLogger.logException(throwable);
            }
          }
        }
      });
      return view;
    }
  }
}
