/*
 * Cart bottom contract that adds nothing beyond the auto-scroll check it extends.
 */
package app.cart.page;

import app.zalvorix.callback.AutoScrollCheck;

public interface CartBottomContract extends AutoScrollCheck {
}
