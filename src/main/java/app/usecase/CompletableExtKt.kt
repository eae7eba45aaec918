package app.usecase

import yd.b_2

/**
 * Adapts a SyncTask to b_2 by calling its parameterless create().
 */
fun SyncTask.toCompletable(): b_2 = create()
