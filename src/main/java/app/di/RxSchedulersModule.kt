package app.di

object RxSchedulersModule {

    /**
     * Both functions return the same declared type, so callers cannot tell the two apart by type.
     */
    fun getIoScheduler(): yd.u_2 = ye.a_2.b()

    fun getMainThreadScheduler(): yd.u_2 = be.a_2.a()

}
