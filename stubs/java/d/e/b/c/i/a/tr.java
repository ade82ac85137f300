// Plain stand-in for an obfuscated Google Mobile Ads internal size helper (no public twin).
package d.e.b.c.i.a;

public class tr {
    public static int c(int field, int value) {
        return 0;
    }

    public static int c(int field, long value) {
        return 0;
    }
}
