package app.core.tracking

import app.core.json.TrackingHandler
import com.zomato.ui.lib.data.ZTrailingBlockData
import f.j.b.f.h.a.um

/**
 * Sends the tap on a card's trailing block; nothing is sent when the block is null or turns click
 * tracking off.
 */
fun TrackingHandler.trackTrailingBlock(trailingBlock: ZTrailingBlockData?) = um.X3(this, trailingBlock)
