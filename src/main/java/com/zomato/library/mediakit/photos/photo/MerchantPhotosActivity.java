package com.zomato.library.mediakit.photos.photo;

import android.os.Bundle;

import com.zomato.library.mediakit.R;

import app.media.photos.MerchantPhotosPresenter;
import app.media.photos.PhotoListener;
import app.ui.base.ToolbarActivity;

/**
 * One merchant album's photos. The intent's extras name the restaurant and the album; the
 * presenter reads them and puts a PhotoFragment into the container, or closes the screen when
 * they are missing.
 */
public class MerchantPhotosActivity extends ToolbarActivity implements PhotoListener {

    public MerchantPhotosPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_photos);
        presenter = new MerchantPhotosPresenter(this);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // A recreated activity keeps the fragment the first pass added.
        if (savedInstanceState == null) {
            presenter.handleArguments(extras);
        }
    }
}
