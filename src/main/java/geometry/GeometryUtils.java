/*
 * Float helpers for plane geometry: Euclidean distance through Math.hypot, linear interpolation, a
 * threshold test, and the largest of four distances measured from one rectangle corner.
 */
package geometry;

public final class GeometryUtils {


    /**
     * Measures from (minX, minY) to (maxX, maxY), (x, maxY), (x, y) and (maxX, y) and returns the
     * largest; e.g. min (0,0), max (4,3) and point (1,1) give 5, 3.16, 1.41 and 4.12, so 5.
     */
    public static float maxDistanceToCorners(float minX, float minY, float maxX, float maxY, float x, float y) {
        return max4(distance(minX, minY, maxX, maxY),
                distance(minX, minY, x, maxY),
                distance(minX, minY, x, y),
                distance(minX, minY, maxX, y));
    }


    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }


    public static float lerp(float a, float b, float f) {
        // f of 0 yields a and f of 1 yields b; f outside that range extrapolates, e.g. lerp(0, 10,
        // 0.25) = 2.5.
        return a * (1.0f - f) + b * f;
    }


    public static boolean reaches(float start, float end, float f) {
        return start + f >= end;
    }

    /**
     * The comparisons are strict, so on a tie a later argument is returned, which holds the same
     * value.
     */
    private static float max4(float a, float b, float c, float d) {
        return a > b
                && a > c
                && a > d
                ? a : ((b > c) && (b > d)
                ? b : ((c > d) ? c : d));
    }

}
