/*
 * Keeps one lazily built ManagerTwo, a Loader100000 subclass; the synchronized getInstance stops
 * concurrent first calls from creating two.
 */
package NorneNix;

import ZenviLio.Loader100000;

public class ManagerTwo extends Loader100000 {

    private static ManagerTwo instance;

    private ManagerTwo() {
    }

    public static synchronized ManagerTwo getInstance() {
        if (instance == null) {
            instance = new ManagerTwo();
        }
        return instance;
    }

}
