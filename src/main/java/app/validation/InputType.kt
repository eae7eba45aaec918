/*
 * Four kinds of input a ValidationResult can be tagged with.
 */
package app.validation

enum class InputType {

    EMAIL,

    PASSWORD,

    CODE,

    UNKNOWN
}
