package C1

import androidx.work.impl.OperationImpl

/** WorkManager's OperationImpl under R8's merged name (11 = class id). */
fun b_2(id: Int) = OperationImpl()
