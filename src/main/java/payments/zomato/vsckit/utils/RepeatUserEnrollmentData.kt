package payments.zomato.vsckit.utils

import com.google.gson.annotations.Expose

/**
 * What an enrolled user's repeat payment sends (signed and encrypted): the stored enrollment token
 * and the SafetyNet attestation just made.
 */
data class RepeatUserEnrollmentData(
    @Expose val enrollmentToken: String?,
    @Expose val attestation: String?
)
