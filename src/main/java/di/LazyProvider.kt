package di

/** A presenter (or other dependency) created on its first get(): Dagger's Lazy. */
typealias LazyProvider<T> = dagger.Lazy<T>

typealias LazyInstance<T> = dagger.Lazy<T>
