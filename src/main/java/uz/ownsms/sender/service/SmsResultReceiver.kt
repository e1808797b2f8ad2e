package uz.ownsms.sender.service

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ownsms.sender.data.db.AppDatabase

/**
 * What the radio says of a sent job: a sent result other than OK marks it failed with that code, a
 * delivery report marks it delivered. The sync loop reports the new state to the server.
 */
class SmsResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val state = when {
            intent.action == ACTION_DELIVERED -> "delivered"
            resultCode != Activity.RESULT_OK -> "failed"
            else -> return
        }
        val code = resultCode.takeIf { state == "failed" }?.toString()
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                AppDatabase.get(context).jobDao().updateState(intent.getLongExtra(EXTRA_JOB_ID, -1), state, code, null)
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        const val ACTION_SENT = "uz.ownsms.sender.action.SMS_SENT"
        const val ACTION_DELIVERED = "uz.ownsms.sender.action.SMS_DELIVERED"
        const val EXTRA_JOB_ID = "job_id"
    }
}
