/*
 * Poller activity subclass for the status screen that adds no behaviour.
 */
package com.zomato.library.edition.status.views

import com.zomato.library.edition.poller.EditionPollerActivity

class EditionStatusActivity : EditionPollerActivity() {

    companion object
}
