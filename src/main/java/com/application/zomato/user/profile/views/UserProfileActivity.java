/*
 * Screen that shows a user's profile. onCreate reads the USERID extra, replaces any existing
 * profile fragment with a new one in the container, and records a visit analytics event. The
 * activity also acts as status-bar host, applying a StatusBarConfig only when it differs from the
 * current one, and as a component locator that hands out itself. Its view model is a new
 * FeedViewModel, bound to the container layout in initViews.
 */
package com.application.zomato.user.profile.views;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.analytics2.SimpleEvent;
import app.ui.base.ComponentLocator;
import app.ui.base.StatusBarHost;
import f.b.b.b.c0.f.binding.BindingViewModelActivity;
import app.ui.WindowUtils;
import app.ui.binding3.ContainerBindingBase;
import app.user.profile.feed.FeedViewModel;
import app.user.home.HomeUserCallbacks;

import com.application.zomato.user.profile.repository.UserJourneyRepository;
import com.clevertap.android.sdk.R;
import com.zomato.ui.android.baseClasses.StatusBarConfig;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.rv.ViewModel;

public class UserProfileActivity extends BindingViewModelActivity
        implements HomeUserCallbacks, StatusBarHost, ComponentLocator{
    /**
     * Used when the intent has no extras or no USERID.
     */
    public static final int DEFAULT_USER_ID = 0;
    public int userId;
    public ProfileFragment profileFragment;

    public StatusBarConfig statusBarConfig = null;


    @Override
    public void refreshData() {
        // A refresh request closes the screen.
        finish();
    }

    @Override
    public void showLoader() {
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    public FeedViewModel createProfileViewModel() {
        return new FeedViewModel();
    }

    @Override
    public void initViews() {
        ((ContainerBindingBase) binding).setViewModel((FeedViewModel) viewModel);
    }

    @Override
    public ViewDataBinding createBinding() {
        // The content view comes from the activity_user_profile layout of the imported R class.
        return DataBindingUtil.setContentView(this, R.layout.activity_user_profile);
    }

    @Override
    public ViewModel createViewModel(Bundle bundle) {
        return createProfileViewModel();
    }

    public final void setupProfileFragment() {
        Bundle extras = getIntent().getExtras();
        userId = extras != null ? extras.getInt("USERID", DEFAULT_USER_ID) : DEFAULT_USER_ID ;

        // An existing fragment under the same tag, such as one restored after recreation, is
        // removed first so that two profile fragments are not shown together.
        Fragment parentFragment = getSupportFragmentManager().findFragmentByTag("ProfileFragment");

        if (parentFragment != null) {
            FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
            removeTransaction.remove(parentFragment);
            // State-loss commits let this run even after the activity state has been saved, but
            // the change can then be lost on restore.
            removeTransaction.commitAllowingStateLoss();
        }
        profileFragment = ProfileFragment.Companion.newInstance(userId, null);

        FragmentTransaction addTransaction = getSupportFragmentManager().beginTransaction();
        addTransaction.add(R.id.container, profileFragment, "ProfileFragment");
        addTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setStatusBarConfig(StatusBarConfig statusBarConfig) {
        // An equal config is ignored, so repeated calls do not touch the window.
        if (statusBarConfig.equals(this.statusBarConfig))
            return;
        this.statusBarConfig = statusBarConfig;
        int ordinal = statusBarConfig.getStatusBarColorType().ordinal();
        // Ordinal 0 clears light status bar mode and ordinal 1 sets it; any other ordinal changes
        // only the colour below.
        if (ordinal == 0) {
            WindowUtils.clearLightStatusBar(this);
        } else if (ordinal == 1) {
            WindowUtils.setLightStatusBar(this);
        }
        getWindow().setStatusBarColor(statusBarConfig.getStatusBarColor());
    }

    @Override
    public void resetStatusBar() {
        // Resetting reapplies the default light config, and this is skipped when that config is
        // already current.
        setStatusBarConfig(StatusBarConfig.Companion.getDEFAULT_LIGHT());
    }


    public int getContainerId() {
        return R.id.zalvorix_container;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        UserJourneyRepository.JourneyType type = UserJourneyRepository.JourneyType.DINELINE;
        setupProfileFragment();
        // With no extras the source is an empty string; with extras but no "source" key it is
        // null.
        String source = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("source");
        SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
        builder.eventName = "visited_user_profile";
        builder.source = source;
        builder.action = "button_tap";
        builder.send();

        ViewUtils.setupWindow(getWindow());
    }

    @Override
    public <T> T get(Class<T> serviceClass) {
        // Returns this activity when it can serve as the requested class, for example
        // StatusBarHost; any other class gives null.
        if (serviceClass.isAssignableFrom(this.getClass()))
            return (T) this;
        return null;
    }
}
