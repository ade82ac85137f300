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
}
