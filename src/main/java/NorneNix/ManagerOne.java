/*
 * Keeps one lazily built ManagerOne, an ArchiepiscopateStearins_2 subclass; the synchronized
 * getInstance stops concurrent first calls from creating two.
 */
package NorneNix;

import ZenviLio.ArchiepiscopateStearins_2;

public class ManagerOne extends ArchiepiscopateStearins_2 {

    private static ManagerOne instance;

    private ManagerOne() {
    }

    public static synchronized ManagerOne getInstance() {
        if (instance == null) {
            instance = new ManagerOne();
        }
        return instance;
    }

}
