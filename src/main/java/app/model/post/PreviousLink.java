/*
 * Empty type for a post's "previous" value; it declares no fields.
 */
package app.model.post;

public class PreviousLink {
}
