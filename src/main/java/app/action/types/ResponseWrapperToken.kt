package app.action.types

import app.cover.network.model.DeleteIdProofActionData
import com.google.gson.reflect.TypeToken

/**
 * Payload of delete_id_proof, read back as DeleteIdProofActionData by its handler.
 */
class ResponseWrapperToken : TypeToken<DeleteIdProofActionData?>()
