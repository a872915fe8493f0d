/*
 * Applies queued column additions to a SQLite database using the same version walk as the local
 * helper. onUpgrade calls addUpgrade for each version from oldVersion + 1 to newVersion, then
 * executes every non-blank string in the shared upgrades list. Unlike the local helper, each
 * string runs in its own transaction, and the generated ALTER TABLE wraps the column name in
 * square brackets.
 */
package br.com.bridatra.sgmbusiness.util;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MidiaUpgradeHelper {

    private List<String> upgrades = new ArrayList<>();

    public MidiaUpgradeHelper() {
    }

    public void addUpgrade(int version, SQLiteDatabase db) {

    }

    public List<String> getUpgrades() {
        return upgrades;
    }

    @SuppressLint("Range")
    private String addColumn(SQLiteDatabase db, String tableName, String columnName, String columnType) {
        if (tableName == null || tableName.isEmpty())
            return "";

        String sql = "PRAGMA table_info(" + tableName + ") ";

        boolean existeColuna = false;

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex("name"));
                if (name.toLowerCase().equals(columnName.toLowerCase())) {
                    existeColuna = true;
                    break;
                }
            }
            cursor.close();

            if (!existeColuna) {
                sql = criaScriptAddColumn(tableName, columnName, columnType);
                return sql;
            }
        }

        return "";
    }

    private String criaScriptAddColumn(String tableName, String columnName, String columnType) {
        // From ("t", "c", "DOUBLE") this builds " alter table t add column [c] DOUBLE; ". SQLite
        // accepts square brackets as identifier quotes.
        return " alter table " + tableName + " add column [" + columnName + "] " + columnType + "; ";
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        while (true) {
            int newVerision = oldVersion + 1;

            if (newVerision > newVersion)
                break;

            addUpgrade(newVerision, db);

            oldVersion = newVerision;
        }

        for (String sql : getUpgrades()) {
            if (!sql.trim().equals("")) {
                // Each queued string gets its own transaction, and setTransactionSuccessful is
                // reached only after its last execSQL. Its pieces therefore commit together only
                // if all succeed. On an exception, endTransaction in the finally rolls back just
                // that string, and the loop goes on with the next one.
                db.beginTransaction();
                try {
                    String[] sqlList = sql.split(";");

                    for (String item : sqlList) {
                        if (!item.trim().isEmpty())
                            db.execSQL(item);
                    }

                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e("SGMBusiness", e.getMessage());
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
