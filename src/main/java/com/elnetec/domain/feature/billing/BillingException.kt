/*
 * Sealed billing error hierarchy in which each subclass only passes its code and detail up to one
 * shared formatted message. Callers therefore branch on the subclass type, and a when over these
 * subclasses can be exhaustive.
 */
package com.elnetec.domain.feature.billing

/**
 * code and detail are plain constructor parameters, not properties, so they survive only inside
 * the message: code 7 with detail "x" gives "Billing error, code 7\nx".
 */
sealed class BillingException(code: Int, detail: String) :
    Exception("Billing error, code $code\n$detail") {

    class UserCanceledException(code: Int, detail: String) : BillingException(code, detail)

    class NetworkException(code: Int, detail: String) : BillingException(code, detail)

    class FeatureNotSupportedException(code: Int, detail: String) : BillingException(code, detail)

    class DeveloperErrorException(code: Int, detail: String) : BillingException(code, detail)

    class FatalException(code: Int, detail: String) : BillingException(code, detail)

    class AlreadyOwnedException(code: Int, detail: String) : BillingException(code, detail)

    class NotOwnedException(code: Int, detail: String) : BillingException(code, detail)

    class ItemUnavailableException(code: Int, detail: String) : BillingException(code, detail)

    class BillingUnavailableException(code: Int, detail: String) : BillingException(code, detail)

    class ServiceUnavailableException(code: Int, detail: String) : BillingException(code, detail)

    class ServiceDisconnectedException(code: Int, detail: String) : BillingException(code, detail)

    class UnknownException(code: Int, detail: String) : BillingException(code, detail)
}
