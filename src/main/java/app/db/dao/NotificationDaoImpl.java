/*
 * Saves notifications to the notifications table, lists them by descending id, and deletes them by
 * id. The constructor builds two adapters over the same RoomDatabase: one binds every field into
 * an INSERT OR REPLACE, and the other binds only the id into a DELETE. The insert and delete
 * methods each run their adapter inside a transaction opened and closed around that one call.
 * getNotifications maps each cursor row to a new Notification, checking the text columns for NULL.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.news.Notification;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDaoImpl implements NotificationDao {
  public final RoomDatabase __db;

  /**
   * Reused for every insert call; it pairs the INSERT text with the binder that copies all nine
   * fields.
   */
  public final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  /**
   * This adapter reads only the id, so a Notification passed to delete just needs the id of the
   * stored row.
   */
  public final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other id as given; for
        // example, id 0 is written as NULL and id 12 stays 12. The other placeholders are passed
        // through unchanged.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`img`,`title`,`type`,`url`,`postId`,`msgTitle`,`msgBody`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // The id is bound as it is, and the switch from 0 to NULL happens in the SQL rather than
        // in Java.
        stmt.bindLong(1, value.id);
        final String _tmpImg = value.img;
        if (_tmpImg == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpImg);
        }
        final String _tmpTitle = value.title;
        if (_tmpTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpTitle);
        }
        // type and postId are plain ints, bound as longs with no null case.
        stmt.bindLong(4, value.type);
        final String _tmpUrl = value.url;
        if (_tmpUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpUrl);
        }
        stmt.bindLong(6, value.postId);
        final String _tmpMsgTitle = value.msgTitle;
        if (_tmpMsgTitle == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpMsgTitle);
        }
        final String _tmpMsgBody = value.msgBody;
        if (_tmpMsgBody == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpMsgBody);
        }
        final String _tmpTimestamp = value.timestamp;
        if (_tmpTimestamp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpTimestamp);
        }
      }
    };
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose id equals the bound value; if no row matches, nothing changes and
        // no error is raised.
        return "DELETE FROM `notifications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  public List<Notification> getNotifications() {
    // Rows with larger ids come first.
    final String _sql = "SELECT * FROM notifications ORDER BY notifications.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found once, before the loop; a missing column throws, and the finally
      // block still runs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
      final int _cursorIndexOfMsgBody = CursorUtil.getColumnIndexOrThrow(_cursor, "msgBody");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized to the row count; an empty table returns an empty list rather than null.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
        _item = new Notification();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        _item.img = _tmpImg;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.url = _tmpUrl;
        final int _tmpPostId;
        _tmpPostId = _cursor.getInt(_cursorIndexOfPostId);
        _item.postId = _tmpPostId;
        final String _tmpMsgTitle;
        if (_cursor.isNull(_cursorIndexOfMsgTitle)) {
          _tmpMsgTitle = null;
        } else {
          _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
        }
        _item.msgTitle = _tmpMsgTitle;
        final String _tmpMsgBody;
        if (_cursor.isNull(_cursorIndexOfMsgBody)) {
          _tmpMsgBody = null;
        } else {
          _tmpMsgBody = _cursor.getString(_cursorIndexOfMsgBody);
        }
        _item.msgBody = _tmpMsgBody;
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.timestamp = _tmpTimestamp;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query on every exit, whether normal or by
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(Notification notification) {
    __db.assertNotSuspendingTransaction();
    // The single insert gets its own transaction; if binding or executing fails, endTransaction
    // rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the notification's id and runs the DELETE; the count of removed rows it
      // returns is not used here.
      __deletionAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
