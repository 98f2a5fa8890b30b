/*
 * Two overloads forward to PriviVo.ArchiepiscopateStearins_2: a string goes to
 * PebbleQuodlibetarian and a resource id to VestibularUnimpressibleness. Java picks the overload
 * by argument type, so an int is always taken as a resource id, not as text.
 */
package util;

/**
 * Short toasts.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String text) {
        PriviVo.ArchiepiscopateStearins_2.PebbleQuodlibetarian(text);
    }

    public static void show(int resId) {
        PriviVo.ArchiepiscopateStearins_2.VestibularUnimpressibleness(resId);
    }
}
