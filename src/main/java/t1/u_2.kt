package t1

import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

/** PeriodicWorkRequest.Builder(workerClass) under R8's merged name (1 = class id); the caller sets the period on its WorkSpec. */
fun u_2(workerClass: Class<out ListenableWorker>, id: Int): PeriodicWorkRequest.Builder =
    PeriodicWorkRequest.Builder(workerClass, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
