package uz.ownsms.sender.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An SMS job the server gave this device. state: queued, sending, sent, delivered or failed;
 * sentReported and reported: the "sent" and the final state were reported to the server.
 */
@Entity(tableName = "jobs")
data class JobEntity(
    @PrimaryKey val id: Long,
    val to: String,
    val text: String,
    val subscriptionId: Int?,
    val segments: Int,
    val state: String,
    val sentReported: Boolean,
    val reported: Boolean,
    val errorCode: String?,
    val createdAt: Long,
)
