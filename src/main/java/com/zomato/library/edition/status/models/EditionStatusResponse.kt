/*
 * Poller response subclass for the status screen that adds no fields.
 */
package com.zomato.library.edition.status.models

import com.zomato.library.edition.poller.EditionPollerResponse

class EditionStatusResponse : EditionPollerResponse()
