/*
 * Handles tag callbacks from the photo gallery: tapping a tagged user opens that user's profile
 * from the gallery and records an analytics event.
 */
package com.application.zomato.gallery;

import android.content.Intent;

import com.application.zomato.user.profile.views.UserProfileActivity;

import app.commons.callbacks.PhotoCallback;

public class UserTagListener implements PhotoCallback {

	private final ZGallery gallery;

	public UserTagListener(ZGallery detector) {
		this.gallery = detector;
	}

	@Override
	public void onUserTagClicked(int user_id) {
		Intent userintent = new Intent(gallery, UserProfileActivity.class);
		// The extras mark Tagging as the source and pass the tapped user's id under USERID.
		userintent.putExtra("source", "Tagging");
		userintent.putExtra("USERID", user_id);
		gallery.startActivity(userintent);
		gallery.trackEvent("visited_user_profile", "");
	}

	/**
	 * Taps on the "others" text are ignored on purpose; only user taps are handled.
	 */
	@Override
	public void onMoreUsersClicked(Object t) {}
}
