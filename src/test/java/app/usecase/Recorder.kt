package app.usecase

import io.reactivex.Completable
import java.lang.reflect.Proxy

/**
 * An interface that only receives calls (dialogs, tracking, player commands): each call is added
 * to [calls] as "name(args)"; Boolean answers false, Completable completes, others null.
 */
inline fun <reified T> recorder(calls: MutableList<String> = mutableListOf()): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
) { _, method, args ->
    calls += method.name + (args?.joinToString(prefix = "(", postfix = ")") ?: "()")
    when (method.returnType) {
        Boolean::class.javaPrimitiveType -> false
        Completable::class.java -> Completable.complete()
        else -> null
    }
} as T
