/*
 * Enum with two constants, OLD_HOME and NEW_HOME, for choosing between home variants.
 */
package app.usecase

enum class HomeVersion {
    OLD_HOME,
    NEW_HOME
}
