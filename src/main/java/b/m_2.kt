package b

/** activity's FullyDrawnReporter under R8's name. */
typealias m_2 = androidx.activity.FullyDrawnReporter
