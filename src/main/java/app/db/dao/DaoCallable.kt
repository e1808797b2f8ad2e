/*
 * Runs one database operation for the job DAO as a Callable, picking the branch by selector and
 * reading param either as a prepared RoomSQLiteQuery or as a list of JobEntity to insert. The
 * query branches open a cursor on dao.__db and turn its rows into a single JobEntity, a list of
 * JobEntity, an Int, or a list of JobSenderCount, always closing the cursor in a finally block.
 * Branches 0 to 4 also release the query in that finally block, while branches 5 and 6 leave it
 * for finalize. Any other selector inserts the list inside one transaction.
 */
package app.db.dao

import androidx.room.RoomSQLiteQuery
import app.db.JobInsertionAdapter
import uz.ownsms.sender.data.db.JobEntity
import java.util.concurrent.Callable

// Runs one of the job DAO's queries or the bulk insert, chosen by selector.
@Suppress("UNCHECKED_CAST")
class DaoCallable(
    private val dao: JobDao,
    private val param: Any,
    private val selector: Int
) : Callable<Any?> {

    /**
     * Selectors 0 to 6 run queries and every other value, negatives included, runs the insert; a
     * param of the wrong type for the chosen branch fails with ClassCastException before any
     * database work.
     */
    override fun call(): Any? = when (selector) {
        0 -> {
            // The cursor is opened before the try block, so if the query itself throws, neither
            // the close nor the release below runs.
            val _cursor = DBUtil.query(dao.__db, param as RoomSQLiteQuery, false, null)
            try {
                // Column indices are looked up by name once, before any row is read; a missing
                // column throws here, so the query must select all ten JobEntity columns under
                // these exact names.
                val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to")
                val _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text")
                val _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId")
                val _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments")
                val _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
                val _cursorIndexOfSentReported = CursorUtil.getColumnIndexOrThrow(_cursor, "sentReported")
                val _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported")
                val _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode")
                val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")
                // Only the first row is read and any further rows are ignored; an empty cursor
                // yields null instead of an exception.
                val _result = if (_cursor.moveToFirst()) {
                    // subscriptionId and errorCode are nullable and checked with isNull before
                    // reading. The two flags are stored as integers where any nonzero value means
                    // true, so a stored 2 reads as true and 0 as false.
                    JobEntity(
                        id = _cursor.getLong(_cursorIndexOfId),
                        to = _cursor.getString(_cursorIndexOfTo),
                        text = _cursor.getString(_cursorIndexOfText),
                        subscriptionId = if (_cursor.isNull(_cursorIndexOfSubscriptionId)) null else _cursor.getInt(_cursorIndexOfSubscriptionId),
                        segments = _cursor.getInt(_cursorIndexOfSegments),
                        state = _cursor.getString(_cursorIndexOfState),
                        sentReported = _cursor.getInt(_cursorIndexOfSentReported) != 0,
                        reported = _cursor.getInt(_cursorIndexOfReported) != 0,
                        errorCode = if (_cursor.isNull(_cursorIndexOfErrorCode)) null else _cursor.getString(_cursorIndexOfErrorCode),
                        createdAt = _cursor.getLong(_cursorIndexOfCreatedAt),
                    )
                } else {
                    // Null tells the caller that no row matched.
                    null
                }
                _result
            } finally {
                // Closing the cursor and releasing the query happen even when a column lookup or
                // row mapping throws. After release the query must not be run again, so a second
                // call() on the same instance is not supported for this branch or for branches 1
                // to 4.
                _cursor.close()
                (param as RoomSQLiteQuery).release()
            }
        }

        // Reads every row into a list of JobEntity, using the same column mapping as branch 0.
        1 -> {
            val _cursor = DBUtil.query(dao.__db, param as RoomSQLiteQuery, false, null)
            try {
                val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to")
                val _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text")
                val _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId")
                val _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments")
                val _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
                val _cursorIndexOfSentReported = CursorUtil.getColumnIndexOrThrow(_cursor, "sentReported")
                val _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported")
                val _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode")
                val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")
                // The list is presized to the cursor's row count; an empty result returns an empty
                // list, never null.
                val _result = ArrayList<JobEntity>(_cursor.count)
                // A new cursor sits before its first row, so the first moveToNext lands on row 0
                // and the loop ends once no rows remain.
                while (_cursor.moveToNext()) {
                    val _item = JobEntity(
                        id = _cursor.getLong(_cursorIndexOfId),
                        to = _cursor.getString(_cursorIndexOfTo),
                        text = _cursor.getString(_cursorIndexOfText),
                        subscriptionId = if (_cursor.isNull(_cursorIndexOfSubscriptionId)) null else _cursor.getInt(_cursorIndexOfSubscriptionId),
                        segments = _cursor.getInt(_cursorIndexOfSegments),
                        state = _cursor.getString(_cursorIndexOfState),
                        sentReported = _cursor.getInt(_cursorIndexOfSentReported) != 0,
                        reported = _cursor.getInt(_cursorIndexOfReported) != 0,
                        errorCode = if (_cursor.isNull(_cursorIndexOfErrorCode)) null else _cursor.getString(_cursorIndexOfErrorCode),
                        createdAt = _cursor.getLong(_cursorIndexOfCreatedAt),
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
                (param as RoomSQLiteQuery).release()
            }
        }

        // Returns the first column of the first row as an Int. If the query yields the single
        // value 7, the result is 7; if it yields no rows, the result is 0, which looks the same to
        // the caller as a stored 0.
        2 -> {
            val _cursor = DBUtil.query(dao.__db, param as RoomSQLiteQuery, false, null)
            try {
                val _result = if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                _result
            } finally {
                _cursor.close()
                (param as RoomSQLiteQuery).release()
            }
        }

        // Builds the same list of JobEntity as branch 1; which rows come back depends only on the
        // query passed in.
        3 -> {
            val _cursor = DBUtil.query(dao.__db, param as RoomSQLiteQuery, false, null)
            try {
                val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to")
                val _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text")
                val _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId")
                val _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments")
                val _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
                val _cursorIndexOfSentReported = CursorUtil.getColumnIndexOrThrow(_cursor, "sentReported")
                val _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported")
                val _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode")
                val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")
                val _result = ArrayList<JobEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item = JobEntity(
                        id = _cursor.getLong(_cursorIndexOfId),
                        to = _cursor.getString(_cursorIndexOfTo),
                        text = _cursor.getString(_cursorIndexOfText),
                        subscriptionId = if (_cursor.isNull(_cursorIndexOfSubscriptionId)) null else _cursor.getInt(_cursorIndexOfSubscriptionId),
                        segments = _cursor.getInt(_cursorIndexOfSegments),
                        state = _cursor.getString(_cursorIndexOfState),
                        sentReported = _cursor.getInt(_cursorIndexOfSentReported) != 0,
                        reported = _cursor.getInt(_cursorIndexOfReported) != 0,
                        errorCode = if (_cursor.isNull(_cursorIndexOfErrorCode)) null else _cursor.getString(_cursorIndexOfErrorCode),
                        createdAt = _cursor.getLong(_cursorIndexOfCreatedAt),
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
                (param as RoomSQLiteQuery).release()
            }
        }

        // Also the same mapping as branch 1, with the rows again chosen by the query passed in.
        4 -> {
            val _cursor = DBUtil.query(dao.__db, param as RoomSQLiteQuery, false, null)
            try {
                val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to")
                val _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text")
                val _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId")
                val _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments")
                val _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
                val _cursorIndexOfSentReported = CursorUtil.getColumnIndexOrThrow(_cursor, "sentReported")
                val _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported")
                val _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode")
                val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")
                val _result = ArrayList<JobEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item = JobEntity(
                        id = _cursor.getLong(_cursorIndexOfId),
                        to = _cursor.getString(_cursorIndexOfTo),
                        text = _cursor.getString(_cursorIndexOfText),
                        subscriptionId = if (_cursor.isNull(_cursorIndexOfSubscriptionId)) null else _cursor.getInt(_cursorIndexOfSubscriptionId),
                        segments = _cursor.getInt(_cursorIndexOfSegments),
                        state = _cursor.getString(_cursorIndexOfState),
                        sentReported = _cursor.getInt(_cursorIndexOfSentReported) != 0,
                        reported = _cursor.getInt(_cursorIndexOfReported) != 0,
                        errorCode = if (_cursor.isNull(_cursorIndexOfErrorCode)) null else _cursor.getString(_cursorIndexOfErrorCode),
                        createdAt = _cursor.getLong(_cursorIndexOfCreatedAt),
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
                (param as RoomSQLiteQuery).release()
            }
        }

        // The query is released in finalize() for this case and the next.
        5 -> {
            // The query is kept in a local and is not released in this branch, so it stays usable
            // after call() returns.
            val _tmpQuery = param as RoomSQLiteQuery
            val _cursor = DBUtil.query(dao.__db, _tmpQuery, false, null)
            try {
                val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to")
                val _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text")
                val _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId")
                val _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments")
                val _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
                val _cursorIndexOfSentReported = CursorUtil.getColumnIndexOrThrow(_cursor, "sentReported")
                val _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported")
                val _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode")
                val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")
                val _result = ArrayList<JobEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item = JobEntity(
                        id = _cursor.getLong(_cursorIndexOfId),
                        to = _cursor.getString(_cursorIndexOfTo),
                        text = _cursor.getString(_cursorIndexOfText),
                        subscriptionId = if (_cursor.isNull(_cursorIndexOfSubscriptionId)) null else _cursor.getInt(_cursorIndexOfSubscriptionId),
                        segments = _cursor.getInt(_cursorIndexOfSegments),
                        state = _cursor.getString(_cursorIndexOfState),
                        sentReported = _cursor.getInt(_cursorIndexOfSentReported) != 0,
                        reported = _cursor.getInt(_cursorIndexOfReported) != 0,
                        errorCode = if (_cursor.isNull(_cursorIndexOfErrorCode)) null else _cursor.getString(_cursorIndexOfErrorCode),
                        createdAt = _cursor.getLong(_cursorIndexOfCreatedAt),
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                // Only the cursor is closed here; the query remains held until finalize runs.
                _cursor.close()
            }
        }

        // Columns are read by position rather than by name: column 0 as a String and column 1 as
        // an Int, in the JobSenderCount constructor order. The query must select the sender value
        // first and the count second, or the values land in the wrong fields or fail to convert.
        6 -> {
            val _cursor = DBUtil.query(dao.__db, param as RoomSQLiteQuery, false, null)
            try {
                // An empty result gives an empty list; each row produces exactly one
                // JobSenderCount.
                val _result = ArrayList<JobSenderCount>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item = JobSenderCount(
                        _cursor.getString(0),
                        _cursor.getInt(1),
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
            }
        }

        else -> {
            // All rows of the list are inserted inside one transaction, so either every row is
            // stored or none is.
            dao.__db.beginTransaction()
            try {
                (dao.__insertionAdapterOfJobEntity as JobInsertionAdapter).insert(param as List<JobEntity>)
                // This point is reached only if the insert finished without throwing.
                // endTransaction then commits; if the insert threw, the transaction was never
                // marked successful and endTransaction rolls it back.
                dao.__db.setTransactionSuccessful()
            } finally {
                // endTransaction sits in finally so the transaction is always closed, even when
                // the insert fails.
                dao.__db.endTransaction()
            }
            // Unit gives the Callable a non-null result that signals the insert has finished.
            Unit
        }
    }

    /**
     * Runs when the runtime garbage-collects this object, at a time it chooses and possibly never.
     * It releases the query only for selectors 5 and 6, because every other query branch has
     * already released its query inside call().
     */
    protected fun finalize() {
        when (selector) {
            // If call() never ran for selector 5 or 6, the query is still released here, so each
            // instance releases its query at most once.
            5, 6 -> (param as RoomSQLiteQuery).release()
        }
    }
}
