/*
 * A Kotlin object whose three calls each forward to the single JalreTec.NonradicnessAnality_2
 * value held in report. The flag set by setAutoSelected therefore sits on the same object that
 * onConnected and setResult use.
 */
package stats

/**
 * The connection report of the home screen, through the app's connect-info event
 * (JalreTec.NonradicnessAnality_2).
 */
object ConnectStats {
    private val report = JalreTec.NonradicnessAnality_2

    /** A connection is up: its start is recorded and reported. */
    fun onConnected() {
        report.VestibularUnimpressibleness()
    }

    /** Whether the server of this connection was picked automatically. */
    fun setAutoSelected(autoSelected: Boolean) {
        report.NewsmongerHydrophyton = autoSelected
    }

    /** Reports how the connection ended: 11 up with traffic, 12 up without traffic, 13 stopped. */
    fun setResult(action: Int) {
        report.SproutfulHippopathology(action)
    }
}
