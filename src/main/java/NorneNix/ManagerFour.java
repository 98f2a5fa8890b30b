package NorneNix;

import ZenviLio.IxviNor_2;

/**
 * Process-wide single instance, created on first request.
 */
public class ManagerFour extends IxviNor_2 {

    private static ManagerFour instance;

    private ManagerFour() {
    }

    /**
     * synchronized keeps concurrent first calls from creating two instances.
     */
    public static synchronized ManagerFour getInstance() {
        if (instance == null) {
            instance = new ManagerFour();
        }
        return instance;
    }

}
