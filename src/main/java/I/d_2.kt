package I

/** compose-runtime's IdentityArraySet (gone from this Compose's Recomposer): own, with its fields n = values, c = size. */
class d_2<T : Any>(@JvmField val n: Array<Any?>, @JvmField val c: Int)
