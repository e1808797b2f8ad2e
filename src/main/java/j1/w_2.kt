package j1

/** WorkManager's WorkRequest.Builder under R8's name; its members as the callers name them are in each caller package's LibraryMembers.kt. */
typealias w_2 = androidx.work.WorkRequest.Builder<*, *>
