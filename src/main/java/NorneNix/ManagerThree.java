/*
 * Keeps one lazily built ManagerThree, a GersumOvereasily_2 subclass; the synchronized getInstance
 * stops concurrent first calls from creating two.
 */
package NorneNix;

import ZenviLio.GersumOvereasily_2;

public class ManagerThree extends GersumOvereasily_2 {

    private static ManagerThree instance;

    private ManagerThree() {
    }

    public static synchronized ManagerThree getInstance() {
        if (instance == null) {
            instance = new ManagerThree();
        }
        return instance;
    }

}
