package app.db.dao;

import app.model.post.Post;

import java.util.List;

/**
 * Access to stored posts; the implementation runs queries synchronously on the calling thread.
 */
public interface PostDao {
    List<Post> getPosts();

    Post getPost(int postId);

    void insertPosts(Post... posts);

    void deletePost(Post post);

    /** The names the offline list and the post screen call. */
    default List<Post> getAll() {
        return getPosts();
    }

    default void insert(Post... posts) {
        insertPosts(posts);
    }

    default void delete(Post post) {
        deletePost(post);
    }
}
