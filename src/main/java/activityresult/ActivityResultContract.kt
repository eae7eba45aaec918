package activityresult

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    class SynchronousResult<T>(val value: T)

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Null for every input unless a subclass overrides it to answer without an intent.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null
}
