/*
 * Stores posts in the posts table, and lets callers list them all, fetch one by id, save a batch
 * and delete one by id. Plain fields map to their own columns. The title is stored as its rendered
 * text alone. The nested parts (category list, featured image, excerpt, content, and next and
 * previous links) are written as Gson JSON text and parsed back on every read. getPosts and
 * getPost repeat the same row mapping, and getPost binds the id and returns null when no row
 * matches. Each write wraps one adapter call in a transaction, so a batch is saved or rolled back
 * as a whole.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.dao.converters.CategoryListType;
import app.model.post.CategoryDetail;
import app.model.post.Excerpt;
import app.model.post.FeaturedImage;
import app.model.post.NextLink;
import app.model.post.Post;
import app.model.post.PreviousLink;
import app.model.post.RenderedText;
import app.model.post.Title;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class PostDaoImpl implements PostDao {
  /**
   * The database that every query and transaction in this class runs on.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertPosts; it holds the fifteen-column INSERT
   * and the binder that fills it from a Post.
   */
  public final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

  /**
   * Reused by deletePost; it binds only the id of the post it is given.
   */
  public final EntityDeletionOrUpdateAdapter<Post> __deletionAdapterOfPost;

  public PostDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // Some column names differ from field names: categories holds categoriesDetail,
        // better_featured_image holds betterFeaturedImage, comment_count holds commentCount, and
        // tag holds the image URL. The reads in getPosts and getPost look up the same names.
        // INSERT OR REPLACE lets a post that is already stored be overwritten instead of failing.
        return "INSERT OR REPLACE INTO `posts` (`id`,`date`,`title`,`authorName`,`link`,`type`,`categories`,`better_featured_image`,`excerpt`,`comment_count`,`content`,`slug`,`next`,`previous`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Placeholder indexes follow the column list above, from 1 for id to 15 for tag;
        // reordering one side means reordering the other.
        stmt.bindLong(1, value.id);
        final String _tmpDate = value.date;
        if (_tmpDate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpDate);
        }
        // title must not be null, or this line throws a NullPointerException. Only title.rendered
        // is stored, and reads rebuild a Title that holds just that text, so nothing else in the
        // Title is kept.
        final String _tmpRendered = value.title.rendered;
        if (_tmpRendered == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpRendered);
        }
        // bindString does not take null, so each nullable string is checked and bound as SQL NULL
        // when missing.
        if (value.getAuthorName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthorName());
        }
        final String _tmpLink = value.link;
        if (_tmpLink == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpLink);
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        final List<CategoryDetail> _tmp;
        _tmp = value.categoriesDetail;
        final String _tmp_1;
        // Gson serializes a null field as the JSON text null, and the reads parse that text back
        // to null, so a missing list survives the round trip as null rather than becoming empty.
        _tmp_1 = new Gson().toJson(_tmp);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final FeaturedImage _tmp_2;
        _tmp_2 = value.betterFeaturedImage;
        final String _tmp_3;
        // Each nested object is serialized with a new Gson instance, using Gson's default
        // settings.
        _tmp_3 = new Gson().toJson(_tmp_2);
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final Excerpt _tmp_4;
        _tmp_4 = value.excerpt;
        final String _tmp_5;
        _tmp_5 = new Gson().toJson(_tmp_4);
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        // commentCount is an int and is bound directly, with no null case.
        stmt.bindLong(10, value.commentCount);
        final RenderedText _tmp_6;
        _tmp_6 = value.content;
        final String _tmp_7;
        _tmp_7 = new Gson().toJson(_tmp_6);
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_7);
        }
        if (value.getSlug() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSlug());
        }
        final NextLink _tmp_8;
        _tmp_8 = value.next;
        final String _tmp_9;
        // The next and previous links are kept in separate JSON columns, and each is parsed back
        // with its own class on read.
        _tmp_9 = new Gson().toJson(_tmp_8);
        if (_tmp_9 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_9);
        }
        final PreviousLink _tmp_10;
        _tmp_10 = value.previous;
        final String _tmp_11;
        _tmp_11 = new Gson().toJson(_tmp_10);
        if (_tmp_11 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_11);
        }
        // The value of getImageUrl goes into the column named tag, and the reads copy that column
        // back into imageUrl.
        if (value.getImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageUrl());
        }
      }
    };
    this.__deletionAdapterOfPost = new EntityDeletionOrUpdateAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose id matches; if no row matches, nothing is removed and no error is
        // raised.
        return "DELETE FROM `posts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Only the id of the given Post is bound, so its other fields play no part in the delete.
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public List<Post> getPosts() {
    // There is no ORDER BY, so SQLite promises no order and callers get rows in whatever order it
    // scans them.
    final String _sql = "SELECT * FROM posts";
    // The second argument is the number of ? placeholders, which is zero here; the pooled
    // statement is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop; a missing column throws, and the
      // finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategoriesDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfBetterFeaturedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "better_featured_image");
      final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
      final int _cursorIndexOfPrevious = CursorUtil.getColumnIndexOrThrow(_cursor, "previous");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // Sized to the row count; an empty table returns an empty list, not null.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        _item = new Post();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.date = _tmpDate;
        final Title _tmpTitle;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTitle);
        }
        // A Title is always created, even when the column is NULL, so a post read here never has a
        // null title, although its rendered text may be null.
        _tmpTitle = new Title();
        _tmpTitle.rendered = _tmp;
        _item.title = _tmpTitle;
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.authorName = _tmpAuthorName;
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _item.link = _tmpLink;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final List<CategoryDetail> _tmpCategoriesDetail;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategoriesDetail)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategoriesDetail);
        }
        final Type _tmpGsonType;
        // A List's element type is erased at runtime, so the Type object from CategoryListType is
        // passed to Gson in place of a plain Class.
        _tmpGsonType = new CategoryListType().getType();
        // A NULL column or the stored text null gives a null list, not an empty one; malformed
        // JSON makes Gson throw JsonSyntaxException out of getPosts.
        _tmpCategoriesDetail = new Gson().fromJson(_tmp_1,_tmpGsonType);
        _item.categoriesDetail = _tmpCategoriesDetail;
        final FeaturedImage _tmpBetterFeaturedImage;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBetterFeaturedImage)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBetterFeaturedImage);
        }
        // Each JSON column is parsed with a new Gson instance, and a NULL column leaves that field
        // null.
        _tmpBetterFeaturedImage = new Gson().fromJson(_tmp_2, FeaturedImage.class);
        _item.betterFeaturedImage = _tmpBetterFeaturedImage;
        final Excerpt _tmpExcerpt;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExcerpt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfExcerpt);
        }
        _tmpExcerpt = new Gson().fromJson(_tmp_3, Excerpt.class);
        _item.excerpt = _tmpExcerpt;
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.commentCount = _tmpCommentCount;
        final RenderedText _tmpContent;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfContent);
        }
        _tmpContent = new Gson().fromJson(_tmp_4, RenderedText.class);
        _item.content = _tmpContent;
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        _item.slug = _tmpSlug;
        final NextLink _tmpNext;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNext)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNext);
        }
        _tmpNext = new Gson().fromJson(_tmp_5, NextLink.class);
        _item.next = _tmpNext;
        final PreviousLink _tmpPrevious;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPrevious)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPrevious);
        }
        _tmpPrevious = new Gson().fromJson(_tmp_6, PreviousLink.class);
        _item.previous = _tmpPrevious;
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        // The tag column is copied into imageUrl, which reverses the binding in the insert
        // adapter.
        _item.imageUrl = _tmpImageUrl;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including a parse failure part-way through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Post getPost(int postId) {
    // Matches on id, so at most the row with that id is looked for.
    final String _sql = "SELECT * FROM posts where posts.id = ?";
    // One placeholder, filled at index 1 with postId on the next line.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, postId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategoriesDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfBetterFeaturedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "better_featured_image");
      final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
      final int _cursorIndexOfPrevious = CursorUtil.getColumnIndexOrThrow(_cursor, "previous");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final Post _result;
      // Only the first row is read. If no post has this id, the result is null, so callers must
      // check for null.
      if(_cursor.moveToFirst()) {
        // Fields are filled in the same order and with the same conversions as in getPosts; a
        // change to one mapping must be made in both.
        _result = new Post();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.date = _tmpDate;
        final Title _tmpTitle;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTitle);
        }
        // As in getPosts, a Title is always built, so a found post never has a null title.
        _tmpTitle = new Title();
        _tmpTitle.rendered = _tmp;
        _result.title = _tmpTitle;
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _result.authorName = _tmpAuthorName;
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _result.link = _tmpLink;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.type = _tmpType;
        final List<CategoryDetail> _tmpCategoriesDetail;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategoriesDetail)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategoriesDetail);
        }
        final Type _tmpGsonType;
        // The erased list type is supplied again so that Gson can build the list for this single
        // row.
        _tmpGsonType = new CategoryListType().getType();
        _tmpCategoriesDetail = new Gson().fromJson(_tmp_1,_tmpGsonType);
        _result.categoriesDetail = _tmpCategoriesDetail;
        final FeaturedImage _tmpBetterFeaturedImage;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBetterFeaturedImage)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBetterFeaturedImage);
        }
        _tmpBetterFeaturedImage = new Gson().fromJson(_tmp_2, FeaturedImage.class);
        _result.betterFeaturedImage = _tmpBetterFeaturedImage;
        final Excerpt _tmpExcerpt;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExcerpt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfExcerpt);
        }
        _tmpExcerpt = new Gson().fromJson(_tmp_3, Excerpt.class);
        _result.excerpt = _tmpExcerpt;
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.commentCount = _tmpCommentCount;
        final RenderedText _tmpContent;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfContent);
        }
        _tmpContent = new Gson().fromJson(_tmp_4, RenderedText.class);
        _result.content = _tmpContent;
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        _result.slug = _tmpSlug;
        final NextLink _tmpNext;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNext)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNext);
        }
        _tmpNext = new Gson().fromJson(_tmp_5, NextLink.class);
        _result.next = _tmpNext;
        final PreviousLink _tmpPrevious;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPrevious)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPrevious);
        }
        _tmpPrevious = new Gson().fromJson(_tmp_6, PreviousLink.class);
        _result.previous = _tmpPrevious;
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.imageUrl = _tmpImageUrl;
      } else {
        // Reached when the cursor is empty, meaning no stored post has the requested id.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool whether a row was found, none was
      // found, or parsing threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertPosts(Post... posts) {
    __db.assertNotSuspendingTransaction();
    // A transaction groups every post in the call, so the batch is written together.
    __db.beginTransaction();
    try {
      // One statement is acquired, bound and executed for each post, then released
      __insertionAdapterOfPost.insert(posts);
      // The batch is marked for commit only after every post is written; if any insert throws,
      // this line is skipped and endTransaction rolls them all back. For example, a failure on the
      // second of three posts leaves none saved.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePost(Post post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the post's id and runs the DELETE; a post with no stored row removes nothing,
      // and the returned count is ignored.
      __deletionAdapterOfPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful ran and rolls back otherwise.
      __db.endTransaction();
    }
  }
}
