package app.reflect

/** The first field or method [pick] finds on this object's class chain, made accessible (private in the library, no accessor). */
internal fun <T : java.lang.reflect.AccessibleObject> Any.hidden(pick: (Class<*>) -> T?): T =
    generateSequence<Class<*>>(javaClass) { it.superclass }.firstNotNullOf(pick).apply { isAccessible = true }

/** A private library field by name. */
internal fun Any.field(name: String) = hidden { c -> c.declaredFields.find { it.name == name } }

/** Calls a private library method by name (before any mangling suffix). */
internal fun Any.call(name: String, vararg args: Any?): Any? = hidden { c -> c.declaredMethods.find { it.name.substringBefore('-') == name } }.invoke(this, *args)
