/*
 * Parameter whose only field is the forceRefresh flag.
 */
package app.usecase

data class GetRatingsParam(val forceRefresh: Boolean)
