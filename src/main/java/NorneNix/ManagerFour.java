/*
 * Keeps one lazily built ManagerFour, a Loader200000 subclass; the synchronized getInstance stops
 * concurrent first calls from creating two.
 */
package NorneNix;

import ZenviLio.Loader200000;

public class ManagerFour extends Loader200000 {

    private static ManagerFour instance;

    private ManagerFour() {
    }

    public static synchronized ManagerFour getInstance() {
        if (instance == null) {
            instance = new ManagerFour();
        }
        return instance;
    }

}
