/*
 * Delays inflating a fragment's real layout until the fragment is both created and visible to the
 * user. onCreateView returns a wrapper holding a ViewStub that is set up with the subclass layout
 * and inflater. The stub is inflated from onViewCreated or a later setUserVisibleHint, and its
 * inflate listener then calls onViewInflated and onFragmentShown. After that, each visible call
 * can refresh the data if shouldInvalidate was called, and it also brings the parent's zalvorix
 * into line. stubHashCode is read from the arguments or the saved state and saved again when the
 * state is saved.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import app.zalvorix.ZalvoRixEvents
import app.zalvorix.ZalvoRixLiveState
import app.ui.binding2.FragmentLazyViewStubBinding
import com.zomato.ui.android.R
import com.zomato.ui.android.baseClasses.BaseFragment

abstract class LazyStubFragment : BaseFragment() {
    /**
     * Null until onCreateView, so the getters and inflateViewStub do nothing before then.
     */
    private var viewStubProxy: ViewStubProxy? = null

    /**
     * Set by shouldInvalidate and cleared the next time the fragment becomes visible while already
     * inflated.
     */
    private var shouldInvalidateData = false

    var stubHashCode: Long = 0
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Returns null before onCreateView or before the stub has inflated.
     */
    fun <T : ViewDataBinding> getViewBinding(): T? = viewStubProxy?.binding as? T

    abstract fun getLayoutResourceId(): Int

    // The stub is inflated lazily, only once the fragment is visible to the user
    fun inflateViewStub() {
        // The isStubInflated check means a stub that has already inflated is never inflated again.
        if (!isStubInflated && userVisibleHint) {
            this.viewStubProxy?.viewStub?.inflate()
        }
    }

    open fun invalidateDataIntoView() {}

    val isStubInflated: Boolean
        get() = viewStubProxy?.root != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence over the saved state
        stubHashCode = arguments?.getLong(STUB_HASH_CODE_KEY, 0)
            ?: savedInstanceState?.getLong(STUB_HASH_CODE_KEY, 0) ?: 0
    }

    fun shouldInvalidate() {
        shouldInvalidateData = true
    }

    override final fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themedInflater = getThemedInflater(inflater)
        val binding: FragmentLazyViewStubBinding = FragmentLazyViewStubBinding.inflate(themedInflater)
        viewStubProxy = binding.viewStubProxy
        // Setting the themed inflater lets the subclass layout inflate with the subclass's theme.
        viewStubProxy?.viewStub?.setLayoutInflater(getThemedInflater(inflater))
        viewStubProxy?.viewStub?.setLayoutResource(getLayoutResourceId())
        // The listener keeps this call's savedInstanceState, so the first show comes through here
        // rather than through setUserVisibleHint.
        viewStubProxy?.setOnInflateListener { _, inflated ->
            onViewInflated(inflated, savedInstanceState)
            onFragmentShown()
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate restore the value when the fragment is recreated without arguments.
        outState.putLong(STUB_HASH_CODE_KEY, stubHashCode)
    }
    override final fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates right away only if the visible hint is already true; otherwise inflation waits
        // for setUserVisibleHint(true).
        inflateViewStub()
    }

    abstract fun onViewInflated(view: View, savedInstanceState: Bundle?)
    open fun getThemedInflater(inflater: LayoutInflater): LayoutInflater = inflater

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A visible, inflated fragment refreshes its data if flagged and then reports that it is
        // shown. A visible fragment that has not inflated yet inflates now, and its listener
        // reports the show instead.
        if (isVisibleToUser) {
            if (isStubInflated) {
                if (shouldInvalidateData) {
                    shouldInvalidateData = false
                    invalidateDataIntoView()
                }
                onFragmentShown()
            } else {
                inflateViewStub()
            }
        }

        // The zalvorix is synced only when the fragment becomes visible; hiding it leaves the
        // parent's state alone.
        if (!isVisibleToUser) return
        // Bring the parent's zalvorix in line with this fragment's preference
        if (shouldShowZalvorixInFragment()) {
            // Comparing with false and true leaves the zalvorix untouched when the parent state or
            // its value is null.
            if (getFromParent(ZalvoRixLiveState::class.java)?.getZalvoRixVisibility()?.value == false) {
                getFromParent<ZalvoRixEvents>(ZalvoRixEvents::class.java)?.onZalvoRixShown()
            }
        } else {
            if (getFromParent(ZalvoRixLiveState::class.java)?.getZalvoRixVisibility()?.value == true) {
                getFromParent<ZalvoRixEvents>(ZalvoRixEvents::class.java)?.onZalvoRixHidden()
            }
        }
    }

    open fun onFragmentShown() {}

    /**
     * Defaults to showing the zalvorix; subclasses override this to hide it while they are
     * visible.
     */
    open fun shouldShowZalvorixInFragment() = true

    /**
     * Writes into the given bundle, or a new one when it is null, under the same key that onCreate
     * reads.
     */
    fun updateHashCodeInBundle(bundle: Bundle?, hashCode: Long) = (bundle ?: Bundle()).apply {
        putLong(STUB_HASH_CODE_KEY, hashCode)
    }

    companion object {
        private const val STUB_HASH_CODE_KEY = "STUB_HASH_CODE_KEY"
    }
}
