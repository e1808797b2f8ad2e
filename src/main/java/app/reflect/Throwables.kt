/*
 * Looks up `Throwable.addSuppressed(Throwable)` once by reflection and keeps it in a static field,
 * or null when no public method matches.
 */
package app.reflect

import java.lang.reflect.Method

internal object Throwables {
    @JvmField
    val addSuppressedMethod: Method? = run {
        // `getMethods` lists only public methods, inherited ones included.
        val methods = Throwable::class.java.methods

        // 1) Find Throwable.addSuppressed(Throwable)
        val caller = methods.find { m ->
            m.name == "addSuppressed" &&
                    m.parameterTypes.size == 1 &&
                    m.parameterTypes[0] == Throwable::class.java
        }

        // 2) Look up Throwable.getSuppressed(); the result is not kept
        methods.find {
            it.name == "getSuppressed"
        }
        caller
    }

}
