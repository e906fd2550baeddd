package dialog.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.R
import com.zomato.ui.android.dialogs.ZBlurDialogFragment

/**
 * Posted after the blur dialog's list gets its items: once laid out, a list taller than the room
 * the dialog leaves it (the dialog's height less the close icon's) is cut to that room and
 * scrolls.
 */
class RecyclerHeightRunnable(val fragment: ZBlurDialogFragment) : Runnable {
    override fun run() {
        val root = fragment.view ?: return
        val rv = root.findViewById<RecyclerView>(R.id.rv) ?: return
        val iconHeight = root.findViewById<View>(R.id.iconCross)?.height ?: 0
        val room = root.height - iconHeight
        if (room > 0 && rv.height > room) {
            rv.layoutParams = rv.layoutParams.apply { height = room }
        }
    }
}
