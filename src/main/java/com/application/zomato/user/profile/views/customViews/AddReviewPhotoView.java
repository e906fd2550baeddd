package com.application.zomato.user.profile.views.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;

import app.user.profile.review.photo.AddPhotoClickListener;
import app.user.profile.review.photo.RemovePhotoClickListener;

/**
 * The rating row's photo prompt: an add tap and a remove tap, each handed to the row that set its
 * click callback (AddPhotoClickListener, RemovePhotoClickListener).
 */
public class AddReviewPhotoView extends LinearLayout {

    /** The row that the add and remove taps go to. */
    public interface ClickCallback {
    }

    /** Listens to the photo view's events. */
    public interface PhotoViewListener {
    }

    public ClickCallback refreshClickListener;
    public PhotoViewListener eventListener;

    public AddReviewPhotoView(Context context) {
        super(context);
        initView(context);
    }

    public AddReviewPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddReviewPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        TextView add = new TextView(context);
        add.setText(R.string.add_photo);
        add.setOnClickListener(new AddPhotoClickListener(this));
        addView(add);
        TextView remove = new TextView(context);
        remove.setText(R.string.feed_remove_review_photo);
        remove.setOnClickListener(new RemovePhotoClickListener(this));
        addView(remove);
    }

    public void setEventListener(PhotoViewListener eventListener) {
        this.eventListener = eventListener;
    }
}
