/*
 * A unit of work that runs against a given host.
 */
package app.dialogs

import app.host.HostContract

interface HostViewAction {

    fun run(host: HostContract)

}
