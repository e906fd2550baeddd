package edition.onboarding.ui

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Passes every overlay state emitted by the fragment's model straight to the overlay animator,
 * including null, without inspecting it.
 */
class FragmentOverlayObserver(val fragment: EditionOnboardingFragment) : Observer<NitroOverlayData?> {
    override fun onChanged(data: NitroOverlayData?) {
        EditionOverlayHelper.animateOverlay(fragment.overlay, data)
    }
}
