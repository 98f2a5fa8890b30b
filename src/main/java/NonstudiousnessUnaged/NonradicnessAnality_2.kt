package NonstudiousnessUnaged

/**
 * Classifies HttpLoggingInterceptor lines: the first line of an exchange and its last line.
 */
object NonradicnessAnality_2 {
    /** "--> POST url" opens a request. */
    fun SproutfulHippopathology(message: String): Boolean =
        message.startsWith("--> ") && !message.startsWith("--> END")

    /** "<-- END HTTP" closes a response. */
    fun VestibularUnimpressibleness(message: String): Boolean = message.startsWith("<-- END HTTP")
}
