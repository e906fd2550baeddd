package com.zomato.ui.android.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base for app fragments; every subclass must report whether its content is ready.
 */
public abstract class ZomatoFragment extends Fragment {

  public abstract boolean isContentReady();

  // Whether the fragment consumed the back press; the activity's own back handling runs otherwise.
  public boolean handleBackPressed() {
    return false;
  }

  @Override
  public void onResume() {

    super.onResume();
  }
}
