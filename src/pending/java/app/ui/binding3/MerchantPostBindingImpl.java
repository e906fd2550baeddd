/*
 * Binds a merchant post row, using a PostItemData view model to drive a title, a first-photo image
 * and three included sub-bindings, and forwarding clicks on the row and on the image to the
 * model's listener. setViewModel and observable change notifications set bit 1 of mDirtyFlags, and
 * invalidateAll sets bit 2. executeBindings reads and clears those bits under the object's lock
 * before pushing values to the views. Either bit rebinds the data-dependent views, but only bit 2
 * reattaches the click listeners. Each included binding receives the same model and lifecycle
 * owner, is invalidated with this one and is executed at the end of every bind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.R;
import app.binding.EventActionBindingBase;
import app.binding.NitroTwoTextBinding;
import app.ui.binding.callback.BindingClickListener;
import app.ui.binding2.AbstractUiModelBinding;
import app.ui.listener2.MerchantPostListener;
import app.ui.listener2.RvDataListener;
import app.user.profile.feed.PostItemData;
import app.utils.CollectionUtils;
import app.snippet.types.ImageBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.models.GenericPostData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.zdatakit.restaurantModals.GenericPost;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

public class MerchantPostBindingImpl extends RoundedImageBinding3 implements BindingClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root view at index 0 includes three layouts, whose bindings land at object-array
        // slots 3, 4 and 5; the constructor casts those same slots into mboundView0, mboundView1
        // and mboundView2.
        sIncludes.setIncludes(0, new String[]{"layout_merchant_post_header", "layout_feed_event_action_snippet", "layout_feed_bottom"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_merchant_post_header, R.layout.layout_feed_event_action_snippet, R.layout.layout_feed_bottom});
    }

    public final LinearLayout mboundView01;
    public final View.OnClickListener actionClickListener;
    public final NitroTwoTextBinding mboundView0;
    public final View.OnClickListener itemClickListener;
    public final EventActionBindingBase mboundView1;
    public final AbstractUiModelBinding mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 2, the full-rebind bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MerchantPostBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, null));
    }

    private MerchantPostBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Slot 1 of the mapped array is the RoundedImageView and slot 2 the NitroTextView; both
        // are handed to the superclass, which exposes them as imageView and titleView.
        super(bindingComponent, view, 1, (NitroTextView) objectArray[2], (RoundedImageView) objectArray[1]);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (NitroTwoTextBinding)objectArray[3];
        // setContainedBinding ties the included binding to this parent; the same is done for each
        // of the three includes.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout)objectArray[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (EventActionBindingBase)objectArray[4];
        this.setContainedBinding(this.mboundView1);
        this.mboundView2 = (AbstractUiModelBinding)objectArray[5];
        this.setContainedBinding(this.mboundView2);
        this.setRootTag(view);
        // Callback ids come back through _internalCallbackOnClick: id 1 handles the whole-row
        // click and id 2 the image click.
        this.itemClickListener = new BindingClickListener(this, 1);
        this.actionClickListener = new BindingClickListener(this, 2);
        // Marks everything dirty and requests the first bind, so the click listeners are attached
        // even before any view model is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only mDirtyFlags; the included bindings are asked outside it, and
        // pending work in any one of them makes the result true.
        Object object = this;
        synchronized (object) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Value 2 is the full-rebind bit. It also falls inside the mask 3 that executeBindings
            // tests, so it rebinds the data as well as the listeners.
            this.mDirtyFlags = 2L;
        }
        this.mboundView0.invalidateAll();
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl;
        block2: {
            block3: {
                block0: {
                    block1: {
                        // Only variable id 822 is accepted, and it is passed to setViewModel with
                        // an unchecked cast (a wrong type throws ClassCastException); any other id
                        // returns false, meaning it was not consumed.
                        if (822 == n) break block0;
                        break block1;
                    }
                    bl = false;
                    break block2;
                }
                this.setViewModel((PostItemData)object);
                break block3;
            }
            bl = true;
        }
        return bl;
    }

    @Override
    public void setViewModel(PostItemData FeedEventData) {
        // Registers the model as observable in slot 0, so its change notifications reach
        // onFieldChange with n == 0 and set bit 1.
        this.updateRegistration(0, FeedEventData);
        this.viewModel = FeedEventData;
        Object object = this;
        synchronized (object) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Only property id 0 marks the model dirty; any other id returns false and causes no rebind.
     */
    public final boolean onChangeData(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 1L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: 
        }
        return this.onChangeData(n2);
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        if (n != 1) {
            if (n == 2) {
                PostItemData postItemData = this.viewModel;
                boolean bl = postItemData != null;
                if (bl) {
                    RvDataListener listener = postItemData.listener;
                    if (listener != null) {
                        // The image click always reports index 0, which is the first photo, the
                        // one whose URL executeBindings puts into imageView.
                        listener.onPhotoClicked(0, postItemData.postData);
                    }
                }
            }
        } else {
            PostItemData postItemData = this.viewModel;
            boolean bl = postItemData != null;
            if (bl) {
                MerchantPostListener listener = postItemData.listener;
                if (listener != null) {
                    GenericPostData genericPostData = postItemData.postData;
                    // When postData is absent the listener is still called, with a null post.
                    listener.onPostClicked(genericPostData != null ? genericPostData.getGenericPost() : null);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long l7;
        Object object = this;
        synchronized (object) {
            // Flags are copied and cleared in one locked step, so a change raised while this bind
            // is running stays set for the next pass.
            l7 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PostItemData FeedEventData = this.viewModel;
        String string = null;
        CharSequence charSequence = null;
        // Mask 3 covers both the model bit and the full-rebind bit. For example, after
        // invalidateAll l7 is 2, so l9 is 2 and the data is rebound.
        long l9 = 3L & l7;
        if (l9 != 0L && FeedEventData != null) {
            GenericPostData genericPostData = FeedEventData.postData;
            GenericPost genericPost;
            ArrayList<ZPhotoDetails> arrayList;
            if (genericPostData != null && (genericPost = genericPostData.getGenericPost()) != null) {
                arrayList = genericPost.getPhotos();
            } else {
                arrayList = null;
            }
            // With no photos the image URL becomes the empty string. Otherwise it is the first
            // photo's URL, or it stays null if that first entry is null.
            if (CollectionUtils.isNullOrEmpty(arrayList)) {
                string = "";
                charSequence = string;
            } else {
                GenericPostData genericPostData2 = FeedEventData.postData;
                if (genericPostData2 != null) {
                    GenericPost genericPost2 = genericPostData2.getGenericPost();
                    if (genericPost2 != null) {
                        ArrayList<ZPhotoDetails> arrayList2 = genericPost2.getPhotos();
                        if (arrayList2 != null) {
                            ZPhotoDetails photoDetails = arrayList2.get(0);
                            if (photoDetails != null) {
                                string = photoDetails.getUrl();
                                charSequence = string;
                            }
                        }
                    }
                }
            }
            // The title always overwrites charSequence, so the text view shows the title and never
            // the photo URL assigned above.
            charSequence = FeedEventData.title;
        } else {
            // A null model with a dirty mask also lands here, so the block below sets null text
            // and a null URL and passes null to all three sub-bindings.
            string = null;
        }
        if (l9 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, charSequence);
            ImageBindingAdapter.setImageUrl(this.imageView, string);
            this.mboundView0.setItem(FeedEventData);
            this.mboundView1.setViewData(FeedEventData);
            this.mboundView2.setData(FeedEventData);
        }
        // Listeners are attached only on a full rebind; they are final fields and never change for
        // the life of this binding.
        if ((l7 & 2L) != 0L) {
            this.imageView.setOnClickListener(this.actionClickListener);
            this.mboundView01.setOnClickListener(this.itemClickListener);
        }
        // The included bindings run after their items were set above, so they bind the current
        // model.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView2);
    }

}
