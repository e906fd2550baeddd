/*
 * Fixed horizontal spacing: left and right each get sushi_spacing_extra, read through
 * ResourceHelper on every access, while top and bottom return Int.MIN_VALUE.
 */
package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionOnboardingCuratorCurateClosure1x1x1 : SpacingConfiguration {
    /**
     * Unlike the container closure 1x10x1, the side margins here do not depend on any flag.
     */
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
