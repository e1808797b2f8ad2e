package app.sender.tasks

import uz.ownsms.sender.data.db.JobEntity

/** One job on its way out; errorCode is set when the SIM's SmsManager refused it. */
class SendTask(val job: JobEntity) {
    var errorCode: String? = null
}
