package NonstudiousnessUnaged

/**
 * Classifies HttpLoggingInterceptor lines: the first line of an exchange and its last line.
 */
object HttpLogLines {
    /** "--> POST url" opens a request. */
    fun opensExchange(message: String): Boolean =
        message.startsWith("--> ") && !message.startsWith("--> END")

    /** "<-- END HTTP" closes a response. */
    fun closesExchange(message: String): Boolean = message.startsWith("<-- END HTTP")
}
