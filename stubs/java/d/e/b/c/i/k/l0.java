// Plain stand-in for an obfuscated Google Play services internal enum (no public twin).
package d.e.b.c.i.k;

public enum l0 {
}
