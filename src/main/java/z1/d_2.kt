@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package z1

/** WorkManager's ConstraintController under R8's name. */
typealias d_2 = androidx.work.impl.constraints.controllers.ConstraintController<Any?>
