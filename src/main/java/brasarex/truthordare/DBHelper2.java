/*
 * Keeps a list of texts in one SQLite table of autoincrement id and text, whose file and table
 * names come from the constructor so a subclass can reuse every query with its own database. Both
 * readers sort by id, so index i of getAllCotacts and index i of getAllIds describe the same row.
 * A caller can therefore turn a list position into the id that deleteContact needs.
 */
package brasarex.truthordare;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own truths: one table of id and text. Both lists come in id order, so a list
 * position maps onto the id at the same index.
 */
public class DBHelper2 extends SQLiteOpenHelper {
    /**
     * Table name used by the create statement and every query; set once per instance.
     */
    protected final String table;

    public DBHelper2(Context context) {
        this(context, "truths.db", "truths");
    }

    protected DBHelper2(Context context, String databaseName, String table) {
        // The version is fixed at 1 and onUpgrade is empty, so an existing database keeps the
        // table exactly as onCreate made it.
        super(context, databaseName, null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table name is joined into the SQL text because SQLite cannot bind identifiers; the
        // constructors in this document pass it only as a literal.
        db.execSQL("create table " + table + " (id integer primary key autoincrement, text text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<String> getAllCotacts() {
        ArrayList<String> texts = new ArrayList<>();
        // Sorting by id keeps this list aligned with getAllIds; an empty table gives an empty
        // list.
        Cursor res = getReadableDatabase().query(table, new String[]{"text"}, null, null, null, null, "id");
        while (res.moveToNext()) {
            texts.add(res.getString(0));
        }
        res.close();
        return texts;
    }

    public List<Integer> getAllIds() {
        List<Integer> ids = new ArrayList<>();
        Cursor res = getReadableDatabase().query(table, new String[]{"id"}, null, null, null, null, "id");
        while (res.moveToNext()) {
            ids.add(res.getInt(0));
        }
        res.close();
        return ids;
    }

    /**
     * An id with no matching row deletes nothing.
     */
    public void deleteContact(int id) {
        getWritableDatabase().delete(table, "id = ?", new String[]{Integer.toString(id)});
    }
}
