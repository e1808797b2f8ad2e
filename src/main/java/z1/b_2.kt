@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package z1

/** WorkManager's ConstraintListener under R8's name. */
typealias b_2 = androidx.work.impl.constraints.ConstraintListener<Any?>
