/*
 * Plain text header row for the combos list, holding only a title and reporting view type 6.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.data;

import com.library.zomato.ordering.order.menucustomization.models.Header;

public class ComboTextHeader extends Header {
    public ComboTextHeader(String title) {
        super(title);
    }

    @Override
    public int getType() {
        return 6;
    }
}
