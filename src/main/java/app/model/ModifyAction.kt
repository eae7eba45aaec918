/*
 * Distinguishes adding something new from changing something existing.
 */
package app.model

enum class ModifyAction {
    ADD, CHANGE
}
