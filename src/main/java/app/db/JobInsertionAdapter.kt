package app.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import uz.ownsms.sender.data.db.JobEntity

/** Inserts jobs, replacing a row with the same id. */
class JobInsertionAdapter(db: RoomDatabase) : EntityInsertionAdapter<JobEntity>(db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `jobs` (`id`,`to`,`text`,`subscriptionId`,`segments`,`state`,`sentReported`,`reported`,`errorCode`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: JobEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.to)
        statement.bindString(3, entity.text)
        entity.subscriptionId?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
        statement.bindLong(5, entity.segments.toLong())
        statement.bindString(6, entity.state)
        statement.bindLong(7, if (entity.sentReported) 1 else 0)
        statement.bindLong(8, if (entity.reported) 1 else 0)
        entity.errorCode?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
        statement.bindLong(10, entity.createdAt)
    }
}
