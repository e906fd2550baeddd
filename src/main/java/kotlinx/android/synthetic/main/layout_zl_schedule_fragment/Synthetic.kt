// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// layout_zl_schedule_fragment.xml (the plugin left Kotlin after 1.7): one property per id the importing fragment uses.
package kotlinx.android.synthetic.main.layout_zl_schedule_fragment

import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import kotlinx.android.synthetic.FragmentViews

val Fragment.rv get() = FragmentViews.find<Container>(this, R.id.rv)
