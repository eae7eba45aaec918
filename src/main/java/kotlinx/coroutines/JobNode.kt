/*
 * Completion-handler node attached to a JobSupport. It reports itself as active with no list, and
 * dispose removes it from job. Because job is lateinit, calling dispose or toString before it is
 * set throws UninitializedPropertyAccessException.
 */
package kotlinx.coroutines

abstract class JobNode : CompletionHandlerBase(), DisposableHandle, Incomplete {
    lateinit var job: JobSupport

    override val isActive: Boolean
        get() = true

    override val list: NodeList?
        get() = null

    override fun dispose() {
        job.removeNode(this)
    }

    override fun toString(): String =
        "$classSimpleName@$hexAddress[job@${job.hexAddress}]"
}
