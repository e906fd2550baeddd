/*
 * Reports impressions for a header snippet: each block looks up the app bridge's tracking handler
 * anew and, when one is set, passes the bottom button, the first right button and then the snippet
 * data itself to um.Z3.
 */
package com.application.zomato.genericHeaderFragmentComponents

import f.j.b.f.h.a.um
import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

class HomeListHeaderHelperImplHandleImpressionTrackingClosure(private val data : HeaderSnippetType1Data) : Function0<Unit> {
    override fun invoke() {
        AppBridgeHolder.bridge?.trackingHandler?.let { trackingHandler->
            um.Z3(trackingHandler,data.bottomButton)
        }

        // um.K1 guards against an empty right-button list.
        AppBridgeHolder.bridge?.trackingHandler?.let { trackingHandler->
            um.Z3(trackingHandler,data.rightButtons?.let { um.K1(it, 0) })
        }

        AppBridgeHolder.bridge?.trackingHandler?.let { trackingHandler->
            um.Z3(trackingHandler,data)
        }
    }
}
