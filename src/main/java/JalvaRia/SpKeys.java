/*
 * Names three string keys for a last report date, a first open date and a rate value.
 */
package JalvaRia;

public class SpKeys {
  public static String lastReportDateKey = "sp_key_home_last_report_date";

  public static String firstOpenDateKey = "sp_key_home_first_open_date";

  public static String rateKey = "sp_key_home_rate";
}
