/*
 * Builds endpoint URLs by joining fixed path suffixes onto two hosts that a config manager
 * supplies when the class initializes, and adds two fixed asset hosts. All four hosts can be
 * listed together.
 */
package JalvaRia;

import java.util.Arrays;
import java.util.List;

public class UrlConfig {

    /**
     * Read once at class initialization. Every URL field below copies this value at that moment,
     * so reassigning apiHost later leaves the derived URLs unchanged.
     */
    public static String apiHost = DalnoLio.HttpConfigManager.INSTANCE.getCommonHostUrl();

    public static String primaryHost = DalnoLio.HttpConfigManager.INSTANCE.getBusinessHostUrl();

    public static final String businessConfigUrl = primaryHost + "/api/app/business/config";

    public static String cdnHost = "http://cdn.appconfig.example";

    public static String cloudfrontHost = "http://assets.appconfig.example";

    public static String oldUserConfigUrl = apiHost + "/cfg/olduser";

    public static String newUserConfigUrl = apiHost + "/cfg/newuser";

    public static String lowUserConfigUrl = apiHost + "/cfg/lowuser";

    public static String adConfigUrl = apiHost + "/cfg/ad";

    public static String wantUrl = apiHost + "/want";

    public static String connectUserUrl = apiHost + "/connect/user";

    public static final String vipStatusUrl = apiHost + "/vip/status";

    public static final String banUtmUrl = apiHost + "/chat/ban_utm";

    public static final String utmSourceUrl = apiHost + "/chat/utm_source";


    /**
     * Reads the four host fields at call time. The list from Arrays.asList is fixed-size: set
     * works, but add or remove throws.
     */
    public static List<String> allHosts(){
        return Arrays.asList(apiHost, primaryHost, cdnHost, cloudfrontHost);
    }
}
