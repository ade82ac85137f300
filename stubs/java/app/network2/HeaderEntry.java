// Plain stand-in for Volley's Header with the open fields the copy in app.network2 reads.
package app.network2;

public class HeaderEntry {
    public String name;
    public String value;
}
