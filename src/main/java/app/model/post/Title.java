package app.model.post;

import d.e.d.b0.c_2;

/**
 * Wraps the "rendered" title string, which is HTML and is parsed before display.
 */
public class Title {

    @c_2("rendered")

    public String rendered;

}
