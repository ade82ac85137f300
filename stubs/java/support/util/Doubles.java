// Plain stand-in for an Audience Network SDK internal.
package support.util;

public class Doubles {
    public static double toJsonValue(double value) {
        return value;
    }
}
