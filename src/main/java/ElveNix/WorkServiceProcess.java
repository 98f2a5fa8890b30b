/*
 * Builds this process name by appending ":work_service" to ServiceManager.PKG_NAME.
 */
package ElveNix;

import com.github.shadowsocks.bg.service.manager.ServiceManager;

public class WorkServiceProcess {
    public static final String PROCESS_NAME = ServiceManager.PKG_NAME + ":work_service";

}
