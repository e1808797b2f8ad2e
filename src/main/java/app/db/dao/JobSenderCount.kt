package app.db.dao

/** A count of jobs per group (their state). */
data class JobSenderCount(val key: String, val count: Int)
