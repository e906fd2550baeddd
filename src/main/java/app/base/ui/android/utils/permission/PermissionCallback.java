package app.base.ui.android.utils.permission;

/** Told when a permission that a screen asked for is granted (FeedListFragment's request code 6). */
public interface PermissionCallback {
    void onPermissionGranted();
}
