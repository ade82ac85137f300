package app.model.post;

/**
 * Has no fields, so excerpt content is dropped on mapping.
 */
public class Excerpt {
}
