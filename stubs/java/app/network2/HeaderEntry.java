// Plain stand-in for Volley's Header with the open fields this decompiled copy reads.
package app.network2;

public class HeaderEntry {
    public String name;
    public String value;
}
