package com.application.zomato.user.genericlisting.view

import androidx.lifecycle.Observer
import com.zomato.ui.lib.data.text.TextData

/** The listing's header title becomes the toolbar's title, unless the page was opened with one. */
class TitleObserver(private val fragment: ValdaLorFragment) : Observer<TextData> {
    override fun onChanged(value: TextData?) {
        if (fragment.headerTitle == null) fragment.setToolbarTitle(value?.text)
    }
}
