package app.db.dao;

import android.database.Cursor;

import a.a.b.b.a_2;

import app.db.dao.converters.CategoryListType;
import app.model.post.CategoryDetail;
import app.model.post.Excerpt;
import app.model.post.FeaturedImage;
import app.model.post.NextLink;
import app.model.post.Post;
import app.model.post.PreviousLink;
import app.model.post.RenderedText;
import app.model.post.Title;

import b.u.r;
import b.u.s;
import b.u.x;
import b.u.z;
import b.w.a.f_2;

import d.e.d.j_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores posts with nested objects flattened to JSON strings. Only the title is stored as plain
 * text.
 */
public final class PostDaoImpl implements PostDao {
  public final x __db;

  public final s<Post> __insertionAdapterOfPost;

  public final r<Post> __deletionAdapterOfPost;

  public PostDaoImpl(x __db) {
    this.__db = __db;
    this.__insertionAdapterOfPost = new s<Post>(__db) {
      @Override
      public String c() {
        // 15 columns, bound 1 to 15 in this order. Replace-on-conflict keyed by id makes
        // re-inserting a post update it.
        return "INSERT OR REPLACE INTO `posts` (`id`,`date`,`title`,`authorName`,`link`,`type`,`categories`,`better_featured_image`,`excerpt`,`comment_count`,`content`,`slug`,`next`,`previous`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, Post value) {
        stmt.a(1, value.id);
        final String _tmpDate = value.date;
        if (_tmpDate == null) {
          stmt.a(2);
        } else {
          stmt.a(2, _tmpDate);
        }
        // Only title.rendered is stored, and a null title throws here before any binding of later
        // columns.
        final String _tmpRendered = value.title.rendered;
        if (_tmpRendered == null) {
          stmt.a(3);
        } else {
          stmt.a(3, _tmpRendered);
        }
        if (value.getAuthorName() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getAuthorName());
        }
        final String _tmpLink = value.link;
        if (_tmpLink == null) {
          stmt.a(5);
        } else {
          stmt.a(5, _tmpLink);
        }
        if (value.getType() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getType());
        }
        final List<CategoryDetail> _tmp;
        _tmp = value.categoriesDetail;
        final String _tmp_1;
        // The category list, featured image, excerpt, content, next and previous are each
        // serialized to JSON by a fresh serializer instance.
        _tmp_1 = new j_2().a(_tmp);
        if (_tmp_1 == null) {
          stmt.a(7);
        } else {
          stmt.a(7, _tmp_1);
        }
        final FeaturedImage _tmp_2;
        _tmp_2 = value.betterFeaturedImage;
        final String _tmp_3;
        _tmp_3 = new j_2().a(_tmp_2);
        if (_tmp_3 == null) {
          stmt.a(8);
        } else {
          stmt.a(8, _tmp_3);
        }
        final Excerpt _tmp_4;
        _tmp_4 = value.excerpt;
        final String _tmp_5;
        _tmp_5 = new j_2().a(_tmp_4);
        if (_tmp_5 == null) {
          stmt.a(9);
        } else {
          stmt.a(9, _tmp_5);
        }
        stmt.a(10, value.commentCount);
        final RenderedText _tmp_6;
        _tmp_6 = value.content;
        final String _tmp_7;
        _tmp_7 = new j_2().a(_tmp_6);
        if (_tmp_7 == null) {
          stmt.a(11);
        } else {
          stmt.a(11, _tmp_7);
        }
        if (value.getSlug() == null) {
          stmt.a(12);
        } else {
          stmt.a(12, value.getSlug());
        }
        final NextLink _tmp_8;
        _tmp_8 = value.next;
        final String _tmp_9;
        _tmp_9 = new j_2().a(_tmp_8);
        if (_tmp_9 == null) {
          stmt.a(13);
        } else {
          stmt.a(13, _tmp_9);
        }
        final PreviousLink _tmp_10;
        _tmp_10 = value.previous;
        final String _tmp_11;
        _tmp_11 = new j_2().a(_tmp_10);
        if (_tmp_11 == null) {
          stmt.a(14);
        } else {
          stmt.a(14, _tmp_11);
        }
        // getImageUrl goes into the `tag` column; the reads map `tag` back to imageUrl.
        if (value.getImageUrl() == null) {
          stmt.a(15);
        } else {
          stmt.a(15, value.getImageUrl());
        }
      }
    };
    this.__deletionAdapterOfPost = new r<Post>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `posts` WHERE `id` = ?";
      }

      @Override
      public void a(f_2 stmt, Post value) {
        stmt.a(1, value.id);
      }
    };
  }

  @Override
  public List<Post> getPosts() {
    // No ORDER BY, so row order is whatever SQLite returns and is not guaranteed.
    final String _sql = "SELECT * FROM posts";
    final z _statement = z.a(_sql, 0);
    __db.b();
    final Cursor _cursor = a_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.a(_cursor, "id");
      final int _cursorIndexOfDate = a_2.a(_cursor, "date");
      final int _cursorIndexOfTitle = a_2.a(_cursor, "title");
      final int _cursorIndexOfAuthorName = a_2.a(_cursor, "authorName");
      final int _cursorIndexOfLink = a_2.a(_cursor, "link");
      final int _cursorIndexOfType = a_2.a(_cursor, "type");
      final int _cursorIndexOfCategoriesDetail = a_2.a(_cursor, "categories");
      final int _cursorIndexOfBetterFeaturedImage = a_2.a(_cursor, "better_featured_image");
      final int _cursorIndexOfExcerpt = a_2.a(_cursor, "excerpt");
      final int _cursorIndexOfCommentCount = a_2.a(_cursor, "comment_count");
      final int _cursorIndexOfContent = a_2.a(_cursor, "content");
      final int _cursorIndexOfSlug = a_2.a(_cursor, "slug");
      final int _cursorIndexOfNext = a_2.a(_cursor, "next");
      final int _cursorIndexOfPrevious = a_2.a(_cursor, "previous");
      final int _cursorIndexOfImageUrl = a_2.a(_cursor, "tag");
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
        // A Title object is always created, even when the column is NULL, so title is never null
        // after a read; only its rendered text may be.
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
        // A List needs its full generic type at runtime, so the element type comes from
        // CategoryListType instead of a class literal.
        _tmpGsonType = new CategoryListType().b;
        _tmpCategoriesDetail = new j_2().a(_tmp_1,_tmpGsonType);
        _item.categoriesDetail = _tmpCategoriesDetail;
        final FeaturedImage _tmpBetterFeaturedImage;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBetterFeaturedImage)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBetterFeaturedImage);
        }
        _tmpBetterFeaturedImage = new j_2().a(_tmp_2, FeaturedImage.class);
        _item.betterFeaturedImage = _tmpBetterFeaturedImage;
        final Excerpt _tmpExcerpt;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExcerpt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfExcerpt);
        }
        _tmpExcerpt = new j_2().a(_tmp_3, Excerpt.class);
        _item.excerpt = _tmpExcerpt;
        final int _tmpCommentCount;
        // comment_count is read with getInt, so a NULL stored value becomes 0.
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.commentCount = _tmpCommentCount;
        final RenderedText _tmpContent;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfContent);
        }
        _tmpContent = new j_2().a(_tmp_4, RenderedText.class);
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
        _tmpNext = new j_2().a(_tmp_5, NextLink.class);
        _item.next = _tmpNext;
        final PreviousLink _tmpPrevious;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPrevious)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPrevious);
        }
        _tmpPrevious = new j_2().a(_tmp_6, PreviousLink.class);
        _item.previous = _tmpPrevious;
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.imageUrl = _tmpImageUrl;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public Post getPost(int postId) {
    // The id is bound as a parameter, not concatenated into the SQL.
    final String _sql = "SELECT * FROM posts where posts.id = ?";
    final z _statement = z.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, postId);
    __db.b();
    final Cursor _cursor = a_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.a(_cursor, "id");
      final int _cursorIndexOfDate = a_2.a(_cursor, "date");
      final int _cursorIndexOfTitle = a_2.a(_cursor, "title");
      final int _cursorIndexOfAuthorName = a_2.a(_cursor, "authorName");
      final int _cursorIndexOfLink = a_2.a(_cursor, "link");
      final int _cursorIndexOfType = a_2.a(_cursor, "type");
      final int _cursorIndexOfCategoriesDetail = a_2.a(_cursor, "categories");
      final int _cursorIndexOfBetterFeaturedImage = a_2.a(_cursor, "better_featured_image");
      final int _cursorIndexOfExcerpt = a_2.a(_cursor, "excerpt");
      final int _cursorIndexOfCommentCount = a_2.a(_cursor, "comment_count");
      final int _cursorIndexOfContent = a_2.a(_cursor, "content");
      final int _cursorIndexOfSlug = a_2.a(_cursor, "slug");
      final int _cursorIndexOfNext = a_2.a(_cursor, "next");
      final int _cursorIndexOfPrevious = a_2.a(_cursor, "previous");
      final int _cursorIndexOfImageUrl = a_2.a(_cursor, "tag");
      final Post _result;
      // Only the first row is used; since id is the replace key, at most one row should match.
      if(_cursor.moveToFirst()) {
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
        _tmpGsonType = new CategoryListType().b;
        _tmpCategoriesDetail = new j_2().a(_tmp_1,_tmpGsonType);
        _result.categoriesDetail = _tmpCategoriesDetail;
        final FeaturedImage _tmpBetterFeaturedImage;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBetterFeaturedImage)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBetterFeaturedImage);
        }
        _tmpBetterFeaturedImage = new j_2().a(_tmp_2, FeaturedImage.class);
        _result.betterFeaturedImage = _tmpBetterFeaturedImage;
        final Excerpt _tmpExcerpt;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExcerpt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfExcerpt);
        }
        _tmpExcerpt = new j_2().a(_tmp_3, Excerpt.class);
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
        _tmpContent = new j_2().a(_tmp_4, RenderedText.class);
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
        _tmpNext = new j_2().a(_tmp_5, NextLink.class);
        _result.next = _tmpNext;
        final PreviousLink _tmpPrevious;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPrevious)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPrevious);
        }
        _tmpPrevious = new j_2().a(_tmp_6, PreviousLink.class);
        _result.previous = _tmpPrevious;
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.imageUrl = _tmpImageUrl;
      } else {
        // No matching row gives null instead of an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public void insertPosts(Post... posts) {
    // Checks the thread, then opens a transaction so all the posts commit together or not at all.
    __db.b();
    __db.c();
    try {
      // One statement is acquired, bound and executed for each post, then released
      final s<Post> _adapter = __insertionAdapterOfPost;
      final f_2 _stmt = _adapter.a();
      try {
        for (Post _post : posts) {
          _adapter.a(_stmt, _post);
          // Runs the insert for the current post. An exception leaves the transaction without its
          // success mark, so it rolls back.
          _stmt.q();
        }
      } finally {
        // Returns the shared statement to the adapter even if a post fails to bind.
        _adapter.a(_stmt);
      }
      // Only reached if every post was inserted; without it the end call rolls back the whole
      // batch.
      __db.n();
    } finally {
      __db.e();
    }
  }

  @Override
  public void deletePost(Post post) {
    __db.b();
    __db.c();
    try {
      // Deletes by id; if no row has that id, nothing is removed and no error is raised.
      __deletionAdapterOfPost.a(post);
      __db.n();
    } finally {
      __db.e();
    }
  }
}
