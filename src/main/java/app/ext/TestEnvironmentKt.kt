/*
 * Checks by class lookup whether TEST_APP_CLASS can be loaded and caches the answer in a lazy
 * value, which runs the lookup once, on first access. Also holds helpers that ignore their
 * arguments.
 */
package app.ext

private val isTestAppPresent: Lazy<Boolean> = lazy { isClassAvailable(TEST_APP_CLASS) }

fun doNothing() {}

fun <T> discard(value: T): T? = null

fun alwaysFalse(value: Boolean): Boolean = false

/**
 * Class.forName initializes the class when it is found. Only ClassNotFoundException maps to false;
 * other errors propagate.
 */
fun isClassAvailable(className: String): Boolean {
    return try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
