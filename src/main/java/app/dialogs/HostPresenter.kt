/*
 * Contract for holding a host and running blocks against it.
 */
package app.dialogs

import app.host.HostContract

interface HostPresenter {

    fun attach(host: HostContract)

    fun detach(host: HostContract)

    fun whenAvailable(block: (HostContract) -> Unit)

}
