/*
 * Key strings for the shared-preferences backend. Each starts with "sp", so the store accepts it.
 */
package TelreTor;

public class SpKeyConstants {

	//首页第一次打开Ts
	public static String homeFirstOpenTs = "sp_key_home_first_open_ts";
	//是否已上报安装信息
	public static String homeHasReportInstallInfo = "sp_key_home_has_report_install_info";
	//安装上报是否成功
	public static String homeReportInstallCallSuccessful = "sp_key_home_report_install_call_successful";

    public static String commonImgCachePrefix = "sp_key_common_img_cache_";

    /**
     * Built from the image cache prefix, giving "sp_key_common_img_cache_app_version_code".
     */
    public static final String appVersionCodeKey = commonImgCachePrefix + "app_version_code";
    //首页打开次数
	public static String homeOpenAppCount = "sp_key_home_open_app_count";
}
