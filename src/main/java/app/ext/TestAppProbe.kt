/*
 * Holds the class name that TestEnvironmentKt probes for at runtime.
 */
package app.ext

internal const val TEST_APP_CLASS = "com.elnetec.TestApp"
