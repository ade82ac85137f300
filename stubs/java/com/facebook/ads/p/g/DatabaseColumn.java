// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.g;

public class DatabaseColumn {
    public int index;
    public String name;
    public String type;

    public String getDefinition() {
        return name + " " + type;
    }
}
