/*
 * Stores news categories and home-screen sections in two tables, categories and sections, through
 * one RoomDatabase. The constructor builds two insertion adapters, and each one pairs an INSERT OR
 * REPLACE statement with a binder that copies an object's fields into its placeholders. The insert
 * methods run an adapter inside a transaction, so a batch is kept whole or not at all. The read
 * methods run a SELECT, look up each column index by name once, fill one new object per cursor
 * row, and always close the cursor and release the query afterwards. The category meta object goes
 * to and from JSON text through Gson.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.news.category.Category;
import app.news.category.CategoryMeta;
import app.news.category.Option;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDaoImpl implements CategoryDao {
  /**
   * The database that every method here queries; its transaction calls wrap both insert methods.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertCategories call; it holds the
   * category INSERT text and the binder that fills it.
   */
  public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  public final EntityInsertionAdapter<Option> __insertionAdapterOfOption;

  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that a new row clashing with a stored row on a unique or primary
        // key replaces the stored row instead of failing, so saving a category that is already
        // stored overwrites it.
        return "INSERT OR REPLACE INTO `categories` (`parent`,`cmb2`,`count`,`link`,`name`,`description`,`id`,`taxonomy`,`slug`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Placeholders are numbered from 1 in the order the columns appear in the INSERT text, so
        // each bind index must match that list; for example, index 7 is id and index 9 is slug.
        stmt.bindLong(1, value.parent);
        final CategoryMeta _tmp;
        _tmp = value.meta;
        final String _tmp_1;
        // The meta object is stored as a JSON string in the `cmb2` column; if the serializer
        // returns null, the column is bound as SQL NULL.
        _tmp_1 = new Gson().toJson(_tmp);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        stmt.bindLong(3, value.count);
        // bindString does not take null, so each nullable string is checked first and bound as SQL
        // NULL when missing.
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        final String _tmpName = value.name;
        if (_tmpName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpName);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindLong(7, value.id);
        if (value.getTaxonomy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTaxonomy());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSlug());
        }
      }
    };
    // Option fields map to differently named columns: key to name, categoryId to id, image to img.
    // getSections reverses the same mapping.
    this.__insertionAdapterOfOption = new EntityInsertionAdapter<Option>(__db) {
      @Override
      public String createQuery() {
        // The column name order is quoted with backticks because ORDER is an SQL keyword;
        // getSections quotes it the same way.
        return "INSERT OR REPLACE INTO `sections` (`name`,`id`,`enabled`,`order`,`img`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Option value) {
        final String _tmpKey = value.key;
        if (_tmpKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpKey);
        }
        stmt.bindLong(2, value.categoryId);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as the integer 1 for enabled and 0
        // otherwise.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.order);
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
      }
    };
  }

  public List<Category> getCategories() {
    // Rows are sorted by name in ascending order, and SQLite puts rows with a NULL name before all
    // others.
    final String _sql = "SELECT * FROM categories ORDER BY categories.name ASC";
    // The second argument is the number of ? placeholders, which is zero here; the pooled query
    // object is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs until it completes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop. A missing column throws here, and
      // the finally block still closes the cursor.
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      // The `cmb2` column holds the JSON for meta; a NULL column gives a null string,
      // which is handed to the parser.
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "cmb2");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaxonomy = CursorUtil.getColumnIndexOrThrow(_cursor, "taxonomy");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      // The list is sized to the row count in advance; an empty table gives an empty list, never
      // null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final int _tmpParent;
        _tmpParent = _cursor.getInt(_cursorIndexOfParent);
        _item.parent = _tmpParent;
        final CategoryMeta _tmpMeta;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeta);
        }
        // Gson returns null for null input, so a NULL column leaves meta null. Malformed JSON
        // throws and ends the whole read.
        _tmpMeta = new Gson().fromJson(_tmp, CategoryMeta.class);
        _item.meta = _tmpMeta;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.count = _tmpCount;
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _item.link = _tmpLink;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpTaxonomy;
        if (_cursor.isNull(_cursorIndexOfTaxonomy)) {
          _tmpTaxonomy = null;
        } else {
          _tmpTaxonomy = _cursor.getString(_cursorIndexOfTaxonomy);
        }
        _item.taxonomy = _tmpTaxonomy;
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        _item.slug = _tmpSlug;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including an exception from Gson or from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  public List<Option> getSections() {
    // Sections come back in ascending order value; SQL promises no particular order among rows
    // with equal values.
    final String _sql = "SELECT * FROM sections ORDER BY sections.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final List<Option> _result = new ArrayList<Option>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Option _item;
        _item = new Option();
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfName);
        }
        _item.key = _tmpKey;
        final int _tmpCategoryId;
        // The `id` column is read back into categoryId, matching the insert binding.
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfId);
        _item.categoryId = _tmpCategoryId;
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        // Any nonzero value reads as true; for example, a stored 2 gives enabled true, and 0 gives
        // false.
        _tmpEnabled = _tmp != 0;
        _item.enabled = _tmpEnabled;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.order = _tmpOrder;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImg);
        }
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public void insertSections(List<Option> sections) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // no part of the list is kept. For example, a failure on the third of five sections also drops
    // the first two.
    __db.beginTransaction();
    try {
      // Each Option in the list is bound and executed in turn with the statement set up in the
      // constructor; an empty list writes nothing but still commits.
      __insertionAdapterOfOption.insert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategories(Category... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs array is written one category at a time inside this transaction; a failure
      // part-way through rolls back every category in the call.
      __insertionAdapterOfCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
