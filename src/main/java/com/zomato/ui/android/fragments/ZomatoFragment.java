package com.zomato.ui.android.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base for app fragments; every subclass must report whether its content is ready.
 */
public abstract class ZomatoFragment extends Fragment {

  public abstract boolean isContentReady();

  @Override
  public void onResume() {

    super.onResume();
  }
}
