package app.util

import android.content.Context
import java.io.IOException
import retrofit2.HttpException
import uz.ownsms.sender.R

object ErrorText {
    /** An HTTP or network failure as a message; anything else shows [fallback]. */
    fun format(context: Context, e: Exception, fallback: String): String = when (e) {
        is HttpException -> context.getString(R.string.error_http, fallback, e.code())
        is IOException -> context.getString(R.string.error_network, fallback)
        else -> fallback
    }
}
