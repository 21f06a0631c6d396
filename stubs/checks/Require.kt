// Stands in for the crash reporter's argument check: a null value fails with the message.
package checks

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

object Require {
    @OptIn(ExperimentalContracts::class)
    @JvmStatic
    fun <T> nonNull(value: T?, message: String): T {
        contract { returns() implies (value != null) }
        return value ?: throw IllegalArgumentException(message)
    }
}
