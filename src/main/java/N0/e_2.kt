package N0

/** NotificationCompat.Builder's static helpers under its short name. */
object e_2 {
    private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

    /** limitCharSequenceLength: cuts a text past 5120 characters. */
    @JvmStatic fun b(text: CharSequence?): CharSequence? =
        if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
}
