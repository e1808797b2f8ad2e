package t1

/** WorkManager's PeriodicWorkRequest under R8's name. */
typealias B = androidx.work.PeriodicWorkRequest
