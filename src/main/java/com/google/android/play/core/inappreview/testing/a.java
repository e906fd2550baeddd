/*
 * Task exception whose error code is always -100, whatever message it was built with.
 */
package com.google.android.play.core.inappreview.testing;

import com.google.android.play.core.tasks.j;

public final class a extends j {
    public a(String str) {
        super(str);
    }

    @Override // com.google.android.play.core.tasks.j
    public final int getErrorCode() {
        return -100;
    }
}
