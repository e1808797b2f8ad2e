package u1

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import uz.ownsms.sender.service.WatchdogWorker

/** enqueueUniquelyNamedPeriodic's Runnable under its short name: the request as unique work WatchdogWorker.NAME, policy UPDATE. */
class v_2(
    private val workManager: WorkManagerImpl,
    private val operation: OperationImpl,
    private val enqueueNew: () -> Unit,
    private val request: PeriodicWorkRequest
) : Runnable {
    override fun run() {
        workManager.enqueueUniquePeriodicWork(WatchdogWorker.NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
    }
}
