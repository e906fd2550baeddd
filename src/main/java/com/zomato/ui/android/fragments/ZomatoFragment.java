package com.zomato.ui.android.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base for app fragments; a fragment's content counts as ready once its view exists.
 */
public abstract class ZomatoFragment extends Fragment {

  public boolean isContentReady() {
    return getView() != null;
  }

  // Whether the fragment consumed the back press; the activity's own back handling runs otherwise.
  public boolean handleBackPressed() {
    return shouldHandleBack();
  }

  // The same question under the name that some fragments override.
  public boolean shouldHandleBack() {
    return false;
  }

  @Override
  public void onResume() {

    super.onResume();
  }
}
