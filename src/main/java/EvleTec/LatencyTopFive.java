/*
 * Keeps two independent sets of the five largest positive latencies, each held in its own list
 * sorted ascending. The two lists are public static. recordFirst and recordSecond apply the same
 * replacement rule to their own list, and clear empties both.
 */
package EvleTec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LatencyTopFive {

    /**
     * CopyOnWriteArrayList lets the replacement loop remove and add while it iterates, because the
     * loop reads a snapshot and breaks right after the change.
     */
    public static List<Long> firstTopLatencies = new CopyOnWriteArrayList<>();

    public static List<Long> secondTopLatencies = new CopyOnWriteArrayList<>();

    // Keeps up to five positive values, sorted ascending; once full, a larger value replaces the smallest
    public static void recordFirst(long latency) {
        if (latency <= 0) return;
        if (firstTopLatencies.size() < 5) {
            firstTopLatencies.add(latency);
            Collections.sort(firstTopLatencies);
        } else {
            for (long value : firstTopLatencies) {
                if (latency > value) {
                    // The long argument cannot widen to int, so it boxes to Long and removes by
                    // value, not by index. For example, [10,20,30,40,50] plus 25 drops 10 and
                    // sorts to [20,25,30,40,50]; a value no larger than all five leaves the list
                    // unchanged.
                    firstTopLatencies.remove(value);
                    firstTopLatencies.add(latency);
                    Collections.sort(firstTopLatencies);
                    break;
                }
            }
        }
    }

    /**
     * Same rule as recordFirst, applied only to secondTopLatencies.
     */
    public static void recordSecond(long latency) {
        if (latency <= 0) return;
        if (secondTopLatencies.size() < 5) {
            secondTopLatencies.add(latency);
            Collections.sort(secondTopLatencies);
        } else {
            for (long value : secondTopLatencies) {
                if (latency > value) {
                    secondTopLatencies.remove(value);
                    secondTopLatencies.add(latency);
                    Collections.sort(secondTopLatencies);
                    break;
                }
            }
        }
    }

    public static void clear() {
        firstTopLatencies.clear();
        secondTopLatencies.clear();
    }

}
