/*
 * Base activity for settings screens that stack list fragments in one container. onCreate sets the
 * container layout, reads the optional "trigger_page" extra, sets up a toolbar whose navigation
 * click runs onBackPressed, and on first creation adds the fragment from createFragment, tagged
 * with getPageTitle. Each later showFragment adds a fragment on top and pushes a back stack entry
 * under the same tag, which onBackPressed uses to find and remove the top fragment.
 */
package app.settings.base.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.application.zomato.R;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.zomato.ui.android.utils.ViewUtils;

import app.ui.base.ToolbarActivity;

public abstract class BaseSettingsActivity extends
    ToolbarActivity{
  public String triggerPage = "";

  public void showFragment(Fragment f, String tag, boolean animate) {
    FragmentTransaction transaction =
        getSupportFragmentManager().beginTransaction();
    if (animate) {
      transaction.setCustomAnimations(R.anim.anim_enter_down_long, R.anim.anim_exit_up_long);
    }
    // Adding rather than replacing keeps lower fragments beneath the new one; the tag is both the
    // fragment tag and the back stack entry name, and onBackPressed relies on the two matching.
    transaction.add(R.id.main_container, f, tag);
    transaction.addToBackStack(tag);
    transaction.commit();
  }

  public void readTriggerPage() {
    if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras()
        .containsKey("trigger_page")) {
      // If the extra is present but holds no string, triggerPage becomes null.
      triggerPage = getIntent().getStringExtra("trigger_page");
    }
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    setContentView(R.layout.activity_setting_container);
    readTriggerPage();
    setupToolbar(getToolbarTitle(), false, 0, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    if(!isToolbarEnabled()){
       getSupportActionBar().hide();
    }
    // Checked after setContentView, because that layout must supply the container every fragment
    // is added to.
    if (findViewById(R.id.main_container) == null) {
      throw new RuntimeException("Fragment container with id R.id.main_container not found.");
    }

    // Add the initial fragment on first creation.
    if (state == null) {
      Fragment createdFragment = createFragment();
      // A subclass that returns null gets an empty container and no back stack entry.
      if (createdFragment == null) {
        return;
      }
      showFragment(createdFragment, getPageTitle(), false);
    }
  }

  @Override
  public void onBackPressed() {
    ViewUtils.hideKeyboard(this);

    // One entry is the initial fragment, so backing out of the first page finishes the activity
    // instead of leaving an empty container. Example: with entries list and comment, back removes
    // comment and leaves one entry; the next back finishes.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0
       ||  getSupportFragmentManager().getBackStackEntryCount() == 1) {
      finish();
      return;
    }

    // Removes the top fragment and pops its back stack entry.
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentManager.BackStackEntry backEntry =
        fragmentManager.getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
    String tag = backEntry.getName();
    Fragment toShow =  getSupportFragmentManager().findFragmentByTag(tag);

    FragmentTransaction transaction =
        getSupportFragmentManager().beginTransaction();
    // An enter animation of 0 means none; only the leaving fragment slides down.
    transaction.setCustomAnimations(0, R.anim.anim_exit_down_long);
    transaction.remove(toShow);
    transaction.commit();
    getSupportFragmentManager().popBackStack();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("trigger_page", triggerPage);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Restoring runs after onCreate, so the saved value overrides the one read from the intent.
    if (savedInstanceState.containsKey("trigger_page")) {
      triggerPage = savedInstanceState.getString("trigger_page");
    }
  }

  /**
   * Subclasses return false to hide the action bar once the toolbar is set up.
   */
  public boolean isToolbarEnabled() {
    return true;
  }

  public abstract String getToolbarTitle();

  public abstract String getPageTitle();

  public abstract ListFragment createFragment();
}
