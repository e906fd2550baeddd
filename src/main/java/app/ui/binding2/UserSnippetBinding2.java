/*
 * Binds a UserSnippetViewModel into one NitroUserSnippet view. The whole model goes to
 * setCompleteSnippetData, and two relay objects wrapping the model become the follow button
 * handler and the snippet click listener. setData registers the model in observer slot 0 so that
 * property changes reach markDirty. executeBindings then clears the accumulated bits and replaces
 * only the parts their masks hit.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;

import app.ui.snippets.user.binding.UserSnippetClickRelay;
import app.ui.snippets.user.binding.UserSnippetToggleRelay;
import app.ui.snippets.user.binding.UserSnippetViewModel;

public class UserSnippetBinding2 extends UserSnippetBinding {
    /**
     * Bit 1 is the model reference, 2 is property 798, 4 is property 678, and 8 is a full
     * invalidation.
     */
    public long dirtyFlags;

    public UserSnippetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has one bound view, and it is passed to the superclass as the user snippet.
        super(bindingComponent, root, 1, (NitroUserSnippet) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.userSnippet.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 above with only bit 8 for the first full pass.
        this.invalidateAll();
    }

    @Override
    public void setData(@Nullable UserSnippetViewModel dataModel) {
        this.updateRegistration(0, dataModel);
        this.data = dataModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }

    public final boolean markDirty(int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldID == 798) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldID == 678) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        UserSnippetViewModel userSnippetViewModel;
        UserSnippetClickRelay userSnippetClickRelay = null;
        UserSnippetToggleRelay userSnippetToggleRelay = null;
        long dirty_flags;
        synchronized (this) {
            dirty_flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        userSnippetViewModel = this.data;
        // New relays are built on each matching pass, so the view gets ones that wrap the current
        // model; with a null model both stay null and are set as null.
        if ((0xfL & dirty_flags) != 0L) {
            if ((dirty_flags & 0xdL) != 0L) {
                if (userSnippetViewModel != null) {
                    userSnippetClickRelay = new UserSnippetClickRelay(userSnippetViewModel);
                }
            }
            if ((dirty_flags & 0xbL) != 0L) {
                if (userSnippetViewModel != null) {
                    userSnippetToggleRelay = new UserSnippetToggleRelay(userSnippetViewModel);
                }
            }
        }
        // Example: a change to property 678 sets only bit 4; 4 & 0xb and 4 & 9 are both 0, so only
        // the snippet click listener is replaced, while property 798 (bit 2) replaces only the
        // follow handler.
        if ((dirty_flags & 0xbL) != 0L) {
            this.userSnippet.setFollowButtonClickInterface(userSnippetToggleRelay);
        }
        if ((dirty_flags & 9L) != 0L) {
            this.userSnippet.setCompleteSnippetData(userSnippetViewModel);
        }
        if ((dirty_flags & 0xdL) != 0L) {
            this.userSnippet.setSnippetClickListener(userSnippetClickRelay);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldID) {
        switch (index) {
            case 0:
                return this.markDirty(fieldID);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        switch (variableId) {
            default: {
                return false;
            }
            // Id 822 sets the model and falls out of the switch to return true; any other id
            // returns false.
            case 822: {
                this.setData((UserSnippetViewModel) object);
            }
        }
        return true;
    }
}
