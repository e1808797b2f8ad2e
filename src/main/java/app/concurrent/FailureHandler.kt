package app.concurrent

/** A receiver of failures (no library type of this shape is on the classpath; own, from the one caller). */
fun interface FailureHandler {
    fun onFailure(error: Throwable)
}
