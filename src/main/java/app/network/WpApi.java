/*
 * Retrofit description of the app's HTTP calls. WordPress REST routes under the client's base URL
 * cover posts, categories, tags, comments, media and settings. Full-URL calls, passed through
 * @Url, fetch channel videos, playlist items and video searches with an API key and a page token.
 * Each method returns a Call that the caller executes or enqueues. Boxed parameters can be null to
 * leave a filter out, while primitive ones are always sent.
 */
package app.network;

import app.news.category.Category;
import app.core.model.media.MediaDetails;
import app.model.playlist.PlaylistResponse;
import app.model.post.Post;
import app.news.comment.Comment;
import app.model.settings.SettingsResponse;
import app.model.tags.Tag;
import app.model.video.Playlist;
import app.news.video.PlaylistVideos;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * This interface describes all API methods that should be accessible from the app.
 */
public interface WpApi {

    /**
     * A paged post list. category and exclude are strings, so one id or a comma-separated list can
     * be sent as is.
     */
    @GET("wp/v2/posts")
    Call<List<Post>> getPosts(@Query("page") Integer page,
                             @Query("categories") String category,
                             @Query("search") String search,
                             @Query("per_page") Integer postsPerPage,
                             @Query("context") String context,
                             @Query("tags") Integer tag,
                             @Query("exclude") String exclude);

    /**
     * Fetches one post by its path id. password is sent along for protected posts, and slug is
     * added only when it is not null.
     */
    @GET("wp/v2/posts/{id}")
    Call<Post> getPost(@Path("id") Integer id,
                              @Query("slug") String slug,
                              @Query("password") String password);

    /**
     * Looks a post up by slug through the list route, so the answer is a list that is empty when
     * nothing matches.
     */
    @GET("wp/v2/posts/")
    Call<List<Post>> getPostBySlug(@Query("slug") String slug,
                                      @Query("password") String password);

    /**
     * hide_empty is an Integer, so callers send a number rather than true or false. per_page caps
     * how many categories one page returns.
     */
    @GET("wp/v2/categories")
    Call<List<Category>> getCategories(@Query("page") Integer page,
                                               @Query("hide_empty") Integer no_empty,
                                               @Query("per_page") Integer maxCategories);


    /**
     * Same route as getCategories, filtered to the children of parentId and by search text.
     */
    @GET("wp/v2/categories")
    Call<List<Category>> getCategoriesByParent(@Query("page") Integer page,
                                                       @Query("search") String search,
                                                       @Query("parent") Integer parentId);

    /**
     * page is a primitive int, so it is always sent, even when it is zero.
     */
    @GET("wp/v2/tags")
    Call<List<Tag>> getTags(@Query("page") int page,
                           @Query("search") String search,
                           @Query("exclude") String excludeArray,
                           @Query("hide_empty") Integer hide_empty);

    /**
     * Items are deserialized into Comment. A parent id limits the list to replies of
     * that comment.
     */
    @GET("wp/v2/comments")
    Call<List<Comment>> getComments(@Query("post") Integer postId,
                                                      @Query("parent") Integer parent,
                                                      @Query("page") Integer page,
                                                      @Query("search") String search,
                                                      @Query("orderby") String orderBy);

    /**
     * Creates a comment from query parameters rather than a request body. parent is an int and
     * always sent, so 0 makes a top-level comment.
     */
    @POST("wp/v2/comments")
    Call<Comment> postComment(@Query("post") int postId,
                                          @Query("parent") int parent,
                                          @Query("author_name") String name,
                                          @Query("author_email") String email,
                                          @Query("content") String content);

    /**
     * A custom route outside wp/v2, with its JSON read into SettingsResponse.
     */
    @GET("wordroid/v2/settings")
    Call<SettingsResponse> getSettings();


    @GET("wp/v2/media")
    Call<List<MediaDetails>> getMedia(@Query("page") Integer page,
                                         @Query("orderby") String orderBy,
                                         @Query("search") String search,
                                         @Query("context") String context);

    @GET
    Call<Playlist> getChannelVideos(
                                          @Url String url,
                                          @Query(value = "key") String api_key,
                                          @Query(value = "channelId") String id,
                                          @Query(value = "pageToken") String pageToken,
                                          @Query(value = "part") String part,
                                          @Query(value = "maxResults") int maxResults
    );

    /**
     * Same full-URL pattern as getChannelVideos, with playlistId added to choose the playlist. The
     * reply is read into PlaylistVideos.
     */
    @GET
    Call<PlaylistVideos> getPlaylistVideos(
                                                 @Url String url,
                                                 @Query(value = "key") String api_key,
                                                 @Query(value = "channelId") String id,
                                                 @Query(value = "pageToken") String pageToken,
                                                 @Query(value = "playlistId") String playlistId,
                                                 @Query(value = "part") String part,
                                                 @Query(value = "maxResults") int maxResults
    );

    /**
     * Free-text search q within one channel, where type narrows the kind of result returned. The
     * reply is read into PlaylistResponse.
     */
    @GET
    Call<PlaylistResponse> searchVideos(
                                              @Url String url,
                                              @Query(value = "key") String api_key,
                                              @Query(value = "q") String search,
                                              @Query(value = "channelId") String channelId,
                                              @Query(value = "pageToken") String pageToken,
                                              @Query(value = "part") String part,
                                              @Query(value = "type") String type,
                                              @Query(value = "maxResults") int maxResults
    );

}
