/*
 * Concrete value type behind WaitTimeResponse, holding one long with value-based equality, hash
 * and string form.
 */
package LanveVex;

final class WaitTimeResponseValue extends WaitTimeResponse {
    private final long nextRequestWaitMillis;

    WaitTimeResponseValue(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long nextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any WaitTimeResponse, not only this class, when the single millis value
        // matches.
        if (o instanceof WaitTimeResponse) {
            WaitTimeResponse that = (WaitTimeResponse) o;
            return (this.nextRequestWaitMillis == that.nextRequestWaitMillis());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit value into an int by XORing its high and low halves, then mixes in the
        // constant 1000003.
        return 1000003 ^ (int) (nextRequestWaitMillis >>> 32 ^ nextRequestWaitMillis);
    }

    @Override
    public String toString() {
        return "LogResponse{" + "nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
