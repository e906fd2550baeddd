/*
 * Runs a screen for editing a photo's tags, caption and restaurant, with layout sized in
 * proportion to screen width. onCreate reads the tag button's x position, photo id and photo
 * details from the intent. It then places an arrow under that button, prefills the tag field with
 * bold names mapped to user ids, fills in the caption and restaurant, and grows the panel with a
 * spring animation. A back press shrinks the panel toward the same pivot and finishes with
 * RESULT_CANCELED. A restaurant picker result with code 714 replaces the restaurant. The async
 * flag on both inputs follows the lifecycle.
 */
package com.application.zomato.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.views.TagEditTextRegular;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.gallery.listeners.TaggingBackClickListener;
import app.gallery.listeners.TaggingCloseClickListener;
import app.gallery.listeners.TaggingSaveClickListener;
import app.gallery.listeners.TaggingScaleListener;
import app.ui.SpanTextUtils;
import app.ui.base.BaseActivity;
import app.utils.ResourceHelper;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import java.util.HashMap;
import java.util.Iterator;

public class ZPhotoTagging extends BaseActivity {

	public View rootView;
	public TagEditTextRegular tagEditText,captionInput;
	/**
	 * Read once in onCreate; every margin, height and animation pivot below is derived from these
	 * two values.
	 */
	public int screenHeight,screenWidth;
	public LayoutInflater inflater;
	/**
	 * Arrives as the tag button's x in pixels, then onCreate shifts it left by the side margin and
	 * half the arrow width, so later pivot maths adds the margin back.
	 */
	public int tagButtonX;
	public String photoId = "";
	public ZPhotoDetails photo;
	public int restaurantId;
	public String restaurantName = "";
	public int RESTAURANT_REQUEST_CODE = 714;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();

		inflater=LayoutInflater.from(this);
		rootView = inflater.inflate(R.layout.z_photo_tagging,null,false);
		setContentView(rootView);

		if (getIntent() != null && getIntent().getExtras() != null) {
			Bundle extras = getIntent().getExtras();
			if(extras.containsKey("tagButtonLocationX")){
				tagButtonX = extras.getInt("tagButtonLocationX");
			}
			if(extras.containsKey("photoId")){
				photoId = extras.getString("photoId");
			}
			// Prefilling and the opening animation need both a photo and a non-blank photoId.
			if (getIntent().getSerializableExtra("photo") != null) {
				photo = (ZPhotoDetails) getIntent().getSerializableExtra("photo");
			}
		}

		final View tagView = findViewById(R.id.animView);
		tagView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Root view height minus animView height; more than 100 px is treated as the
				// keyboard being open.
				int heightDiff = tagView.getRootView().getHeight() - tagView.getHeight();
				if (heightDiff > 100){ // if more than 100 pixels, its probably a keyboard...
					//Keyboard Open
				}else {
					//Keyboard Close
					if(findViewById(R.id.location_toggle) !=null && findViewById(R.id.location_toggle).getVisibility()==View.VISIBLE){
						// When the keyboard counts as closed, a visible location toggle and its
						// text are both hidden.
						findViewById(R.id.location_toggle).setVisibility(View.GONE);
						findViewById(R.id.location_toggle_text).setVisibility(View.GONE);
					}
				}
			}
		});
		//Set Margins for Layout
		FrameLayout.LayoutParams miscLayout = (FrameLayout.LayoutParams) rootView.findViewById(R.id.miscLayout).getLayoutParams();
		// Margins use one fortieth of the width on three sides and one tenth at the bottom; for
		// example, 1080 px gives 27, 27, 27 and 108.
		miscLayout.setMargins(screenWidth / 40, screenWidth / 40, screenWidth / 40, screenWidth/10);

		ViewGroup.LayoutParams headbar = rootView.findViewById(R.id.headbar).getLayoutParams();
		// For example, 1080 * 3 / 20 = 162 px.
		headbar.height = (int)(screenWidth * 3 / 20);

		//Set OnClickListeners
		rootView.findViewById(R.id.save_photo).setVisibility(View.VISIBLE);
		// Save, back and outside-tap handling live in separate listener classes that receive this
		// activity.
		rootView.findViewById(R.id.save_photo_button).setOnClickListener(new TaggingSaveClickListener(this));
		rootView.findViewById(R.id.title_save).setVisibility(View.VISIBLE);

		rootView.findViewById(R.id.title_save).setClickable(true);
		((TextView) rootView.findViewById(R.id.title_save)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_large));
		rootView.findViewById(R.id.title_save).measure(View.MeasureSpec
				                                               .UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		rootView.findViewById(R.id.title_save).setOnClickListener(new TaggingBackClickListener(this));
		rootView.setOnClickListener(new TaggingCloseClickListener(this));

		//Add Caption and Tag edit text
		captionInput = (TagEditTextRegular)rootView.findViewById(R.id.addCaption);

		ViewGroup.LayoutParams params = captionInput.getLayoutParams();
		// For example, 1080 * 3 / 10 = 324 px high with 27 px padding.
		params.height = (int)(screenWidth * 3/10);
		captionInput.setPadding(screenWidth/40,screenWidth/40,screenWidth/40,screenWidth/40);
		// The caption is bound with 1 and the tag field with 0; the tag prefill below runs only
		// while tagEditText.mode is 0. The last argument is a tenth of the width minus the mid
		// spacing offset.
		captionInput.bindView(rootView.findViewById(R.id.root_view), 1,(int)(screenWidth / 10 - ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_mid)));
		captionInput.setMaxLines(Integer.MAX_VALUE);
		captionInput.setHorizontallyScrolling(false);

		tagEditText = (TagEditTextRegular)rootView.findViewById(R.id.addTag);
		tagEditText.bindView(rootView.findViewById(R.id.root_view), 0,(int)(screenWidth / 10 - ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_mid)));

		// For example, a button at 540 on a 1080 px screen becomes 513 here, then 493 after
		// subtracting half of a 40 px arrow, so the arrow is centred under the button.
		tagButtonX -= screenWidth/40;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Only the drawable's size is decoded; no pixels are loaded.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), R.drawable.tag_arrow, opts);
		int width = opts.outWidth;
		tagButtonX -= width/2;
		RelativeLayout.LayoutParams lpL = (RelativeLayout.LayoutParams)rootView.findViewById(R.id.arrow_view).getLayoutParams();
		lpL.setMargins(tagButtonX,-1, 0, 0);

		// Focus starts on a dummy view, though a prefilled tag field takes focus again below.
		rootView.findViewById(R.id.dummy_focus).requestFocus();

		if(photo!=null && photoId!=null && photoId.trim().length()>0){
			if(photo.getTagWithMap()!=null && !photo.getTagWithMap().isEmpty()) {
				SpannableStringBuilder tagTextBuilder = new SpannableStringBuilder("");
				StyleSpan boldSpan;
				HashMap<StyleSpan, Integer> tagMap = new HashMap<>();
				SpannableString taggedName;
				// Each name gets a comma and a bold span, followed by a space; for example, ids 5
				// and 9 named Ann and Bo give "Ann, Bo, ". The order follows the HashMap's key
				// iteration.
				for(Integer tagId : photo.getTagWithMap().keySet()) {

					taggedName = new SpannableString(photo.getTagWithMap().get(tagId) + ",");
					boldSpan = new StyleSpan(Typeface.BOLD);
					taggedName.setSpan(boldSpan, 0, taggedName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					tagTextBuilder.append(taggedName);
					tagTextBuilder.append(" ");
					// Each span object is the key for its user id, the same span-to-id shape that
					// joinTagIds reads.
					tagMap.put(boldSpan, tagId);
				}
				if(tagEditText.mode == 0) {
					tagEditText.withUserString = tagTextBuilder;
					tagEditText.tagMapping = tagMap;
					tagEditText.setText(tagTextBuilder, TextView.BufferType.SPANNABLE);
					tagEditText.requestFocus();
				}
			}
			if(photo.getCaption()!=null && photo.getCaption().trim().length()>0){
				HashMap<StyleSpan, Integer> tagMap = new HashMap<>();
				// The caption is shown with user tags formatted from getTagCaptionMap, while the
				// field's own tag map is replaced by an empty one.
				captionInput.setText(SpanTextUtils.formatUserTags(photo.getCaption(), photo.getTagCaptionMap(), false, null));
				captionInput.setTagMap(tagMap);
			}
			// A restaurant is adopted only when its id is positive.
			if(photo.getRestaurant()!=null && photo.getRestaurant().getId()>0){
				restaurantId = photo.getRestaurant().getId();
				restaurantName = photo.getRestaurant().getName();
				((TextView)findViewById(R.id.locateMe)).setText(restaurantName);
			}

			try {
				final View view = findViewById(R.id.animView);
				// With the earlier numbers, the pivot is 493 + 27 = 520 and, on a 1920 px high
				// screen, 1920 - 108 = 1812.
				float pivot_x = tagButtonX + (screenWidth / 40);
				float pivot_y = screenHeight - (screenWidth / 10);
				// The spring starts at velocity 12 with tension 8 and friction 6 and heads to 1.0;
				// TaggingScaleListener receives the view and the pivot. A failure is only logged
				// and the screen stays open.
				Spring scaleSpring = SpringSystem.create().createSpring();
				scaleSpring.setVelocity(12);
				scaleSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(8, 6));
				scaleSpring.addListener(new TaggingScaleListener(this, view, pivot_x, pivot_y));
				scaleSpring.setEndValue(1.0);
			} catch (Exception e) {
				ZCrashLogger.logException(e);
			}
		}
	}

	public void animateCloseToButton(final View view, float pivotX, float pivotY) {
		// Shrinks from full size to zero about the given pivot in 200 ms, and finishes the
		// activity only after the animation ends.
		ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, pivotX, pivotY);
		scaleAnim.setDuration(200);
		scaleAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
				finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		view.startAnimation(scaleAnim);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// A missing res_id reads as 0 and a missing res_name as an empty string, both shown as is.
		if (requestCode == RESTAURANT_REQUEST_CODE && resultCode == RESULT_OK) {
			restaurantId = data.getExtras().getInt("res_id", 0);
			restaurantName = data.getExtras().getString("res_name", "");
			((TextView) findViewById(R.id.locateMe)).setText(restaurantName);
		}
    }

	@Override
	public void onDestroy() {
		// The async flag is set and focus and click listeners are detached before the views are
		// torn down.
		if(tagEditText != null){
			tagEditText.setAsyncFlag(true);
			tagEditText.setOnFocusChangeListener(null);
			tagEditText.setOnClickListener(null);
		}

		if(captionInput != null){
			captionInput.setAsyncFlag(true);
			captionInput.setOnFocusChangeListener(null);
			captionInput.setOnClickListener(null);
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (tagEditText != null) {
			// onResume clears the flag that onStop and onDestroy set.
			tagEditText.setAsyncFlag(false);
		}
		if (captionInput != null) {
			captionInput.setAsyncFlag(false);
		}
	}

	@Override
	public void onStop() {
		if(tagEditText != null){
			tagEditText.setAsyncFlag(true);
		}

		if(captionInput != null){
			captionInput.setAsyncFlag(true);
		}
		super.onStop();
	}

	@Override
	public void onBackPressed(){
		try {
			// If hiding the keyboard throws, for example with no focused view, the exception is
			// logged and closing goes on.
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} catch(Exception ex){
			ZCrashLogger.logException(ex);
		}
		// Set before the animation, so the caller sees a cancel on both closing paths.
		setResult(RESULT_CANCELED);
		try {
			View view = findViewById(R.id.animView);
			float pivot_x = tagButtonX + (screenWidth / 40);
			float pivot_y = screenHeight - (screenWidth / 10);
			animateCloseToButton(view, pivot_x, pivot_y);
		} catch (Exception exp) {
			ZCrashLogger.logException(exp);
			// If the close animation cannot start, the activity finishes at once.
			finish();
		}
	}
	/**
	 * Joins the map's values with commas; for example, values 12 and 34 give "12,34" in HashMap
	 * iteration order. An empty map gives an empty string, and each value must be an Integer for
	 * the cast.
	 */
	public final String joinTagIds(HashMap tagMap){
		String tagIds = "";
		Iterator it = tagMap.values().iterator();
		while (it.hasNext()) {
			tagIds = tagIds + (Integer) it.next();
			if(it.hasNext()){
				tagIds = tagIds + ",";
			}
		}
		return tagIds;
	}
}
