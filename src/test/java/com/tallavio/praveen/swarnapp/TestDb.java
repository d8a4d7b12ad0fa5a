package com.tallavio.praveen.swarnapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Makes the girvi database file in external storage from the shipped schema and the given rows. */
public class TestDb {
    public static final String NAME = "girvi.db";

    /** Writes the file and names it in MyPref/path, as the launcher does. */
    public static void create(String... rows) throws IOException {
        write(String.join(";", rows));
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("path", NAME).commit();
    }

    public static void write(String rows) throws IOException {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(Environment.getExternalStorageDirectory(), NAME), null);
        String script = new String(Files.readAllBytes(Paths.get("src/main/sql/schema.sql")), "UTF-8") + rows;
        for (String statement : script.split(";")) {
            if (!statement.trim().isEmpty()) db.execSQL(statement);
        }
        db.close();
    }

    /** The texts of a list's row, as the screen shows them, joined by "|". */
    public static String row(ListView list, int position) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            texts.append(i > 0 ? "|" : "").append(((TextView) row.getChildAt(i)).getText());
        }
        return texts.toString();
    }
}
