/*
 * Empty type for a post's "next" value; it declares no fields.
 */
package app.model.post;

public class NextLink {
}
