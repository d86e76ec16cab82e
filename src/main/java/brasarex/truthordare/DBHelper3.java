package brasarex.truthordare;

import android.content.ContentValues;
import android.content.Context;

/**
 * The user's own dares, added on the AddQuestion screen; stored like DBHelper2's truths.
 */
public class DBHelper3 extends DBHelper2 {

    public DBHelper3(Context context) {
        super(context, "dares.db", "dares");
    }

    /**
     * Autoincrement ids only grow, so a new dare comes last in both id-ordered lists.
     */
    public void insertContact(String text) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("text", text);
        getWritableDatabase().insert(table, null, contentValues);
    }
}
