package app.model.post;

import d.e.d.b0.c_2;

/**
 * Wraps the "rendered" string, which holds HTML.
 */
public class RenderedText {

    @c_2("rendered")

    public String rendered;

}
