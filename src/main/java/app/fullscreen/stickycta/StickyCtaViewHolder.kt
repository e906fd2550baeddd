/*
 * Holds the sticky CTA layout binding, which may be null.
 */
package app.fullscreen.stickycta

import com.library.zomato.ordering.databinding.LayoutStickyCtaBinding

class StickyCtaViewHolder(val binding: LayoutStickyCtaBinding?) {
}
