package com.elnetec

/**
 * The Application that the manifest names. Hilt_ReleaseApp builds the DI component and injects
 * this app before App.onCreate runs.
 */
class ReleaseApp : Hilt_ReleaseApp()
