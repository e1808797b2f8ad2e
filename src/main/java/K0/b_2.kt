package K0

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import uz.ownsms.sender.service.WatchdogWorker

/** enqueueUniquelyNamedPeriodic's enqueueNew block under its short name: enqueues the request as new unique work. */
class b_2(private val request: PeriodicWorkRequest, private val workManager: WorkManagerImpl, private val operation: OperationImpl) : () -> Unit {
    override fun invoke() {
        workManager.enqueueUniquePeriodicWork(WatchdogWorker.NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
