/*
 * Shows up to five rounded photo thumbnails in one row, plus a count of the photos left out,
 * placed either beside the last used photo or laid over it. Constructors read the maxphotos,
 * fillLayout and overflowtype attributes before initViews, because initViews uses overflowType to
 * pick the count view. bindPhotos then loads thumbnail urls into slots, hides or blanks the unused
 * ones, wires clicks through setOnImageClickCallbackForSingleRow, writes the count text and posts
 * a PhotoRowResizer. The click listener and clickOffset are read only when a photo is tapped, so
 * they may be set before or after binding.
 */
package com.zomato.ui.android.collectionViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.photorow.PhotoRowResizer;
import app.photorow.RowOutlineProvider;
import app.util2.CommonHelpers;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zimageloader.ZImageLoader;

import app.feedback.api.ReviewImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of up to five rounded photos with an optional overflow count on the last one.
 */
public class ZPhotoRow extends LinearLayout {
    /**
     * Read at tap time; while it is null, taps do nothing.
     */
    public ReviewImageClickListener onImageClickListener;
    public List<ZPhotoDetails> photos;
    /**
     * Number of slots bindPhotos uses; photoViews has five entries, so it must stay within 1 to 5.
     */
    public int maxPhotos = 5;
    /**
     * Added to the slot index reported to the listener, so several rows can report positions in
     * one list; with offset 5, a tap on the third slot (index 2) reports 7.
     */
    public int clickOffset;
    /**
     * When true, slots without a photo are GONE and the row collapses; when false they are
     * INVISIBLE and keep their space.
     */
    public boolean fillLayout = false;
    /**
     * 1 lays a plus-style count over the last used photo; any other value shows a photo-count
     * label in the separate overflow view.
     */
    public int overflowType = 0;
    /**
     * Slot views in order, so index i holds imageN with N = i + 1; built by initViews.
     */
    public View[] photoViews;


    public ZPhotoRow(Context context) {
        super(context);
        initViews();
    }

    public ZPhotoRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews();
    }

    public ZPhotoRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initViews();
    }

    public ZPhotoRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        initViews();
    }

    //region views
    public PhotoViews holder;

    /**
     * Holds the inflated slot views and the count view chosen for the overflow type.
     */
    public class PhotoViews{
        public RoundedImageView image1;
        public RoundedImageView image2;
        public RoundedImageView image3;
        public RoundedImageView image4;
        public RoundedImageView image5;
        public TextView countView;
    }

    //endregion

    //region reading attributes
    public final void readAttributes(AttributeSet attrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.ZPhotoRow);
        // When an attribute is absent, the defaults are 5 slots, no fill and overflow type 0.
        maxPhotos = arr.getInteger(R.styleable.ZPhotoRow_zphotorow_maxphotos, 5);
        fillLayout = arr.getBoolean(R.styleable.ZPhotoRow_zphotorow_fillLayout, false);
        overflowType = arr.getInt(R.styleable.ZPhotoRow_zphotorow_overflowtype, 0);
        // Out-of-range values fall back to 5 rather than to the nearest bound, so 0 and 7 both
        // become 5.
        if (maxPhotos < 1 || maxPhotos > 5) {
            maxPhotos = 5;
        }
    }
    //endregion

    public final void initViews()  {
        // Hidden until bindPhotos receives at least one photo.
        this.setVisibility(GONE);
        this.setOrientation(VERTICAL);

        // Attaching the inflated layout to this view makes it a child, which the findViewById
        // calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.photo_row_layout, this, true);

        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.constraintlayout);

        holder = new PhotoViews();
        holder.image1 = (RoundedImageView) findViewById(R.id.image1);
        holder.image1.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));

        holder.image2 = (RoundedImageView) findViewById(R.id.image2);
        holder.image2.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));

        holder.image3 = (RoundedImageView) findViewById(R.id.image3);
        holder.image3.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));

        holder.image4 = (RoundedImageView) findViewById(R.id.image4);
        holder.image4.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));

        holder.image5 = (RoundedImageView) findViewById(R.id.image5);
        holder.image5.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));

        // overflowType is already set here because every constructor with attributes calls
        // readAttributes first; the context-only constructor keeps type 0 and the overflow_count
        // view.
        holder.countView = (TextView) (overflowType != 1 ? findViewById(R.id.overflow_count) : findViewById(R.id.overlay_count));

        if (overflowType == 1) {
            // The overlay count is clipped to the outline supplied by RowOutlineProvider for this
            // row.
            holder.countView.setOutlineProvider(new RowOutlineProvider(this));
            holder.countView.setClipToOutline(true);
        }

        photoViews = new View[]{holder.image1,holder.image2,holder.image3,holder.image4,holder.image5};
    }

    public void bindPhotos(List<ZPhotoDetails> photos, int totalPhotos) {
        // A null or empty list returns at once and leaves the row as it was, so an earlier binding
        // stays on screen and a fresh row stays hidden.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        this.photos = photos;

        // One url per photo in list order; photo i goes to slot i, and photos past maxPhotos are
        // ignored.
        List<String> urls = new ArrayList<>(photos.size());
        for (ZPhotoDetails p : photos) {
            urls.add(p.getThumbUrl());
        }

        if (urls.isEmpty()) {
            this.setVisibility(GONE);
            return;
        }

        this.setVisibility(VISIBLE);

        //setup all visibilities before attaching to data
        for (int i = maxPhotos; i < 5; i++) {
            // With maxPhotos 3, slots 3 and 4 are set to GONE here.
            photoViews[i].setVisibility(GONE);
        }

        //setup max view count
        int remCount = Math.max(totalPhotos - maxPhotos, 0);

        //we don't have count to show yet
        if (holder.countView != null) {
            // The count starts hidden and is shown again only when the last used slot gets a photo
            // and photos remain.
            holder.countView.setVisibility(GONE);
        }

        RoundedImageView imageView = null;

        // Each used slot either gets a photo or is blanked, so rebinding with fewer photos clears
        // slots left from before.
        for (int i = 0; i < maxPhotos; i++) {
            //if this is a valid url set up the imageView for
            // it and make it clickable. If the url is not there set clickable false
            if (i < urls.size()) {
                //setup views
                photoViews[i].setClickable(true);
                photoViews[i].setVisibility(VISIBLE);

                // Picks the same view as photoViews[i], typed as RoundedImageView for the loader
                // and the click setup.
                switch (i) {
                    case 0:
                        imageView = holder.image1;
                        break;
                    case 1:
                        imageView = holder.image2;
                        break;
                    case 2:
                        imageView = holder.image3;
                        break;
                    case 3:
                        imageView = holder.image4;
                        break;
                    case 4:
                        imageView = holder.image5;
                        break;
                }

                if (imageView != null) {
                    ZImageLoader.loadImage(imageView, null, urls.get(i));
                    // Click wiring is redone on every bind, so the index always matches the
                    // current slot.
                    setOnImageClickCallbackForSingleRow(i);
                }

                //Adjusts overflow to last View
                if (i == maxPhotos - 1 && remCount > 0) {
                    //show overflow view
                    if (holder.countView != null) {
                        // Reached only when the last used slot has a photo and remCount is
                        // positive. With 12 total photos, maxPhotos 5 and five urls, remCount is 7
                        // and shows on slot 4; with three urls, slot 4 stays empty and the count
                        // stays hidden.
                        holder.countView.setVisibility(VISIBLE);
                    }
                    try {
                        // Anchors the count to the last used slot by view id. The overlay type
                        // also pins end, top and bottom so the count covers that image, while the
                        // other type pins only its start edge.
                        if (holder.countView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)holder.countView.getLayoutParams();
                            int id = getLayoutIDForStartAnchor();
                            if(overflowType == 1) {//Full Image Overlay
                                params.endToEnd = id;
                                params.topToTop = id;
                                params.bottomToBottom = id;
                            }
                            params.startToStart = id;
                        }
                    } catch (Exception e) {
                        // Any failure while setting the anchors is printed, and binding goes on.
                        e.printStackTrace();
                    }


                    if (holder.countView.getVisibility() != VISIBLE) {
                        holder.countView.setVisibility(VISIBLE);
                    }

                    String countText = "";
                    // The overlay type builds its text from remCount and a plus sign through
                    // CommonHelpers; otherwise remCount 1 uses the singular string, and larger
                    // counts use the plural string formatted with remCount.
                    if(overflowType == 1) {
                        countText = CommonHelpers.concatIntSandwich(countText, remCount, "+");
                    } else if (remCount == 1) {
                        countText = CommonHelpers
                                .newBuilderWithString(countText)
                                .append(getContext().getString(R.string.photo_all_caps))
                                .toString();
                    } else {
                        countText = CommonHelpers
                                .newBuilderWithString(countText)
                                .append(getContext().getString(R.string.photos_all_caps, remCount))
                                .toString();
                    }

                    holder.countView.setText(countText);
                }
            } else {
                //for the case when there are lesser number of urls than the
                // maxPhotos - in that case we need to set these to clickable false
                photoViews[i].setClickable(false);
                // Empty slots are also made unclickable, so they never call the listener.
                photoViews[i].setVisibility(fillLayout ? GONE : INVISIBLE);
            }
        }

        //run PhotoRowResizer on the UI thread
        post(new PhotoRowResizer(this));
    }

    /**
     * Returns the id of the last used slot for maxPhotos 1 to 4 and image5 for any other value, so
     * the count anchors to the photo it follows or covers.
     */
    private int getLayoutIDForStartAnchor(){
        int rid = R.id.image5;
        switch (maxPhotos){
            case 1:
                rid = R.id.image1;
                break;
            case 2:
                rid = R.id.image2;
                break;
            case 3:
                rid = R.id.image3;
                break;
            case 4:
                rid = R.id.image4;
                break;
        }
        return rid;
    }

    //Sets up the click for a single photo of the row
    private void setOnImageClickCallbackForSingleRow(final int index) {
        // Maps the slot index to its image the same way bindPhotos does; an index outside 0 to 4
        // leaves targetImage null and sets no listener.
        RoundedImageView targetImage = null;
        switch (index) {
            case 0:
                targetImage = holder.image1;
                break;
            case 1:
                targetImage = holder.image2;
                break;
            case 2:
                targetImage = holder.image3;
                break;
            case 3:
                targetImage = holder.image4;
                break;
            case 4:
                targetImage = holder.image5;
                break;
        }
        if (targetImage != null) {
            // Final copy so the anonymous listeners can pass the tapped image to the callback.
            final RoundedImageView image = targetImage;
            //For the last image with an overlay count, the count view takes the click
            if (index == maxPhotos - 1 && this.overflowType == 1) {
                // The overlay count covers the last image, so that slot's tap is taken on the
                // count view; it reports maxPhotos - 1 with no clickOffset added.
                holder.countView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onImageClickListener != null) {
                            onImageClickListener.onItemClick(maxPhotos - 1, image);
                        }
                    }
                });
            } else {
                targetImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onImageClickListener != null) {
                            // clickOffset and the listener are read when tapped, so later setter
                            // calls affect rows already bound.
                            onImageClickListener.onItemClick(clickOffset + index, image);
                        }
                    }
                });
            }
        }
    }

    public void setClickOffset(int clickOffset) {
        this.clickOffset = clickOffset;
    }

    /**
     * Takes effect on the next bindPhotos; slots already blanked keep their current visibility
     * until then.
     */
    public void setFillLayout(boolean fillLayout) {
        this.fillLayout = fillLayout;
    }

    /**
     * Used from the next bindPhotos on; unlike the attribute path, the value is not checked
     * against the five slots.
     */
    public void setMaxPhotos(int maxPhotos) {
        this.maxPhotos = maxPhotos;
    }

    public void setOnImageClickListener(ReviewImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
