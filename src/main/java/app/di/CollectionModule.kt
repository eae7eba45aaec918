/*
 * Each call returns a new, empty, mutable InterceptorAndLevel list.
 */
package app.di

import app.network.interceptor.InterceptorAndLevel

object CollectionModule {

    fun provideEmptyList(): MutableList<InterceptorAndLevel> = mutableListOf()
}
