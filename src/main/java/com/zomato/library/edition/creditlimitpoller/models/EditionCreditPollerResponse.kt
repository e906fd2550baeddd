package com.zomato.library.edition.creditlimitpoller.models

import com.zomato.library.edition.poller.EditionPollerResponse

/**
 * Reply to a credit limit request poll; it has the poller response's shape.
 */
class EditionCreditPollerResponse : EditionPollerResponse()
