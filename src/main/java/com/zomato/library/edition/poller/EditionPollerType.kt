/*
 * Names the two kinds of poll: credit and status.
 */
package com.zomato.library.edition.poller

import java.io.Serializable

enum class EditionPollerType : Serializable {
    CREDIT,
    STATUS
}
