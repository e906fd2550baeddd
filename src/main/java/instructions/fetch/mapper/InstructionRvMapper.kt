/*
 * Contract that converts an instructions fetch response into the flat row list the screen renders.
 */
package instructions.fetch.mapper

import com.library.zomato.ordering.instructions.data.InstructionsFetchResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface InstructionRvMapper {
    fun toRvData(response: InstructionsFetchResponse): List<UniversalRvData>
}
