/*
 * Defines the Room database that stores SMS jobs and supplies its implementation by hand.
 * AppDatabase.get returns the instance held by the application object, while open builds a new one
 * over the file jobs.db. When the database is opened, AppDatabase_Impl creates the jobs table if
 * it is absent, keeps the opened database and starts Room's invalidation tracking for that table.
 * The JobDao is created lazily on first use and then shared.
 */
package uz.ownsms.sender.data.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.AppHolder
import app.db.dao.JobDao

/** The job store. Room's code for it is hand-written in [AppDatabase_Impl]. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun jobDao(): JobDao

    companion object {
        /** The application's database, opened on first use. */
        fun get(context: Context): AppDatabase = (context.applicationContext as AppHolder).database

        fun open(context: Context): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "jobs.db").build()
    }
}

@Suppress("ClassName")
class AppDatabase_Impl : AppDatabase() {
    private val dao by lazy { JobDao(this) }

    override fun jobDao(): JobDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // The columns mirror JobEntity's fields in order. Only the nullable properties
                // subscriptionId and errorCode lack NOT NULL, and the Boolean flags are stored as
                // INTEGER.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `jobs` (`id` INTEGER NOT NULL, `to` TEXT NOT NULL, `text` TEXT NOT NULL, " +
                        "`subscriptionId` INTEGER, `segments` INTEGER NOT NULL, `state` TEXT NOT NULL, " +
                        "`sentReported` INTEGER NOT NULL, `reported` INTEGER NOT NULL, `errorCode` TEXT, " +
                        "`createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "jobs")

    override fun clearAllTables() {
        // Removes every row but keeps the table and its schema.
        openHelper.writableDatabase.execSQL("DELETE FROM `jobs`")
    }
}
