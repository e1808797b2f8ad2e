package app.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.db.JobInsertionAdapter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import uz.ownsms.sender.data.db.JobEntity

/** The job store's queries, in the form of Room's generated DAO; each runs through [DaoCallable]. */
@Suppress("PropertyName")
class JobDao(@JvmField val __db: RoomDatabase) {
    @JvmField val __insertionAdapterOfJobEntity: EntityInsertionAdapter<JobEntity> = JobInsertionAdapter(__db)

    suspend fun get(id: Long): JobEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `jobs` WHERE `id` = ?", 1)
        query.bindLong(1, id)
        return CoroutinesRoom.execute(__db, false, null, DaoCallable(this, query, 0)) as JobEntity?
    }

    /** Jobs waiting to be sent, oldest first; "sending" ones too, as a stopped service leaves them. */
    @Suppress("UNCHECKED_CAST")
    suspend fun queued(): List<JobEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `jobs` WHERE `state` IN ('queued', 'sending') ORDER BY `createdAt`, `id`", 0)
        return CoroutinesRoom.execute(__db, false, null, DaoCallable(this, query, 1)) as List<JobEntity>
    }

    suspend fun countQueued(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `jobs` WHERE `state` IN ('queued', 'sending')", 0)
        return CoroutinesRoom.execute(__db, false, null, DaoCallable(this, query, 2)) as Int
    }

    /** Jobs whose last state the server has not heard of. */
    @Suppress("UNCHECKED_CAST")
    suspend fun unreported(): List<JobEntity> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM `jobs` WHERE (`state` = 'sent' AND `sentReported` = 0) OR (`state` IN ('delivered', 'failed') AND `reported` = 0)", 0)
        return CoroutinesRoom.execute(__db, false, null, DaoCallable(this, query, 3)) as List<JobEntity>
    }

    @Suppress("UNCHECKED_CAST")
    fun observeAll(): Flow<List<JobEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `jobs` ORDER BY `createdAt` DESC, `id` DESC", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("jobs"), DaoCallable(this, query, 5)) as Flow<List<JobEntity>>
    }

    @Suppress("UNCHECKED_CAST")
    fun observeStateCounts(): Flow<List<JobSenderCount>> {
        val query = RoomSQLiteQuery.acquire("SELECT `state`, COUNT(*) FROM `jobs` GROUP BY `state`", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("jobs"), DaoCallable(this, query, 6)) as Flow<List<JobSenderCount>>
    }

    suspend fun insertAll(jobs: List<JobEntity>) {
        CoroutinesRoom.execute(__db, true, DaoCallable(this, jobs, 7))
    }

    suspend fun updateState(id: Long, state: String, errorCode: String?, subscriptionId: Int?) {
        update("UPDATE `jobs` SET `state` = ?, `errorCode` = ?, `subscriptionId` = COALESCE(?, `subscriptionId`) WHERE `id` = ?",
            state, errorCode, subscriptionId?.toLong(), id)
    }

    /** Marks the states the server was told of: "sent", or a final one. */
    suspend fun markReported(jobs: List<JobEntity>) {
        update(jobs.map { listOf<Any?>(it.state, it.id) },
            "UPDATE `jobs` SET `sentReported` = 1, `reported` = (`reported` OR ? != 'sent') WHERE `id` = ?")
    }

    private suspend fun update(sql: String, vararg args: Any?) = update(listOf(args.toList()), sql)

    /** Runs [sql] once for each row of arguments, in one transaction. */
    private suspend fun update(rows: List<List<Any?>>, sql: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            val statement = __db.compileStatement(sql)
            __db.beginTransaction()
            try {
                for (args in rows) {
                    statement.clearBindings()
                    args.forEachIndexed { i, arg ->
                        when (arg) {
                            null -> statement.bindNull(i + 1)
                            is Long -> statement.bindLong(i + 1, arg)
                            else -> statement.bindString(i + 1, arg.toString())
                        }
                    }
                    statement.executeUpdateDelete()
                }
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }
}
