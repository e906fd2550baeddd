/*
 * A tab fragment that hosts a ProfileFragment in its child container and, when shown to a
 * logged-out user, also shows a top panel with a full-screen background image and a login button.
 * onViewInflated reuses a ProfileFragment already held under its tag, or builds one from the
 * tracking data in the arguments, and puts it in the container. The fragment also answers
 * component lookups: its own types resolve to itself, and StatusBarHost resolves to a wrapper that
 * forwards to the parent only while this tab's userVisibleHint is true. Visibility hints are
 * passed down to the profile fragment.
 */
package com.application.zomato.tabbed.user

import android.content.Context
import android.os.Bundle
import android.view.View

import app.ui.binding3.CroppedImageButtonBinding
import app.bridge.AppUtils
import app.home.PageTypeListener
import app.home.detachAllFragments as cancel
import app.tabs.model.TabItemBase
import app.user.home.HomeUserCallbacks
import app.user.home.LoginButtonClickListener
import app.user.home.UserImageLoadListener
import app.utils.ResourceHelper
import app.ui.base.ComponentLocator
import app.ui.base.StatusBarHost

import com.application.zomato.R
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.ordering.data.PageTypeEnum
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zimageloader.ZImageLoader

import androidx.lifecycle.Observer

class HomeUserFragment : TabFragment(), Observer<Int?>, HomeUserCallbacks, ComponentLocator {

    private var hostListener: TabItemBase? = null

    private var drawerListener: DrawerFragment.DrawerHost? = null
    var binding: CroppedImageButtonBinding? = null

    override fun onChanged(data: Int?) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These are soft casts: if the host does not implement TabItemBase or DrawerHost, the
        // field stays null and later calls through it are skipped.
        hostListener = context as? TabItemBase
        drawerListener = context as? DrawerFragment.DrawerHost
    }

    override fun isLoggedIn() = true

    override fun getLayoutResourceId() = R.layout.fragment_home_user
    override fun refreshData() {
    }

    /**
     * This is true once onViewInflated has assigned profileFragment, and false before that.
     */
    override fun goToTopLevel(): Boolean {
        return profileFragment != null
    }

    override fun onFragmentShown() {
        super.onFragmentShown()
        // For a logged-in user the panel is hidden and its bitmap cleared. Otherwise the panel is
        // shown, the background loads at screen size into UserImageLoadListener, the button gets a
        // LoginButtonClickListener, and the parent is told the page type is profile.
        if (AppUtils.isLoggedIn()) {
            binding?.topContainer?.visibility = View.GONE
            binding?.image?.setImageBitmap(null)
        } else {
            binding?.topContainer?.visibility = View.VISIBLE

            ZImageLoader.loadResourceWithContext(
                context,
                R.drawable.bg_home_user,
                ViewUtils.getScreenWidth(),
                ViewUtils.getScreenHeight(),
                UserImageLoadListener(this)
            )

            binding?.button?.setOnClickListener(LoginButtonClickListener(this, 1000L))
            getFromParent(PageTypeListener::class.java)?.onPageTypeSelected(PageTypeEnum.PAGE_PROFILE)
        }
    }

    /**
     * This only forwards to the drawer host's refresh, and does nothing if no DrawerHost is
     * attached.
     */
    override fun showLoader() {
        drawerListener?.onDrawerRefreshed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancel(childFragmentManager)
        val y = childFragmentManager.fragments
        val i = y.iterator()
        while (i.hasNext()) {
            i.next().javaClass.simpleName
        }
    }

    /**
     * Component Locator
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(clazz: Class<T>): T? {
        // This branch is checked first, so any type this fragment is or implements, such as
        // HomeUserCallbacks or Observer, returns this fragment. The StatusBarHost branch returns
        // the gated wrapper, and any other type returns null.
        if (clazz.isAssignableFrom(HomeUserFragment::class.java)) {
            return this as T
        } else if (clazz.isAssignableFrom(StatusBarHost::class.java)) {
            return statusBarCallbacks as? T
        }
        return null
    }

    fun isFragmentVisible() = false

    private var profileFragment: ProfileFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = getViewBinding()
        // Looking up by tag first reuses a ProfileFragment the child manager already holds, for
        // example after recreation. The replace below uses the same simple-name tag, so the next
        // lookup finds it.
        profileFragment =
            childFragmentManager.findFragmentByTag(ProfileFragment::class.java.simpleName)
                as? ProfileFragment
                ?: ProfileFragment.newInstance(
                    trackingData = arguments?.getParcelable<TrackingData>("TRACKING_DATA_BUNDLE_KEY")
                )

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment_container,
            profileFragment!!,
            ProfileFragment::class.java.simpleName
        )
        // This commit still goes through if the state has already been saved, but the transaction
        // is then lost if that state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This keeps the child's hint in step, so the profile fragment sees the same visibility as
        // this tab.
        profileFragment?.userVisibleHint = isVisibleToUser
    }

    interface HomeUserListener

    private val statusBarCallbacks = object : StatusBarHost {
        override fun setStatusBarConfig(statusBarConfig: StatusBarConfig) {
            // Only the visible tab may change the shared status bar; calls from a hidden tab are
            // dropped.
            if (userVisibleHint) {
                getFromParent(StatusBarHost::class.java)?.setStatusBarConfig(statusBarConfig)
            }
        }

        override fun resetStatusBar() {
            if (userVisibleHint) {
                getFromParent(StatusBarHost::class.java)?.resetStatusBar()
            }
        }
    }

    override fun setupStatusBar() {
        getFromParent(StatusBarHost::class.java)?.setStatusBarConfig(
            StatusBarConfig(
                true,
                StatusBarConfig.StatusBarColorType.DARK,
                ResourceHelper.getColor(R.color.sushi_white)
            )
        )
    }

    companion object {
        /** The tab's tracking data travels in the arguments, read back in onViewCreated. */
        fun newInstance(trackingData: TrackingData?): HomeUserFragment = HomeUserFragment().apply {
            // This is stored under the same key that onViewInflated reads when it builds the
            // ProfileFragment.
            arguments = Bundle().apply { putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData) }
        }
    }
}
