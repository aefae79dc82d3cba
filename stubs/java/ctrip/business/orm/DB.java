// Stands in for the host's ctrip.business.orm.DB: one SQLite database file of the app and the named
// statements run on it. A statement's SQL is looked up by name in the classpath resource
// /sql/<db name>.sql (lines "-- name: <statement>" start each one); #key# in it is bound as a parameter
// from the map or bean given, $key$ is put in as SQL text (the callers' own conditions, e.g. sqlStr).
// A new file gets the schema /sql/<db name>.schema.sql, where there is one.
package ctrip.business.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import ctrip.foundation.FoundationContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DB {

    public interface IDoInTx {
        void doInTx(SQLiteDatabase database);
    }

    private static final Pattern PARAM = Pattern.compile("\\$(\\w+)\\$|<?#(\\w+)#>?");

    private final String name;
    private final String fileName;
    private Map<String, String> statements;
    private SQLiteDatabase database;

    protected DB(String name, String fileName) {
        this.name = name;
        this.fileName = fileName;
    }

    public <T> ArrayList<T> selectListByBindsParams(String statement, Class<?> cls, Map params) {
        ArrayList list = new ArrayList();
        Cursor cursor = query(statement, params);
        try {
            while (cursor.moveToNext()) {
                if (Map.class.isAssignableFrom(cls)) {
                    HashMap<String, String> row = new HashMap<String, String>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    list.add(row);
                } else {
                    list.add(DbModelUtil.rowToBean(cursor, cls));
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public Object getBeanByIds(String statement, Class cls, Map params) {
        ArrayList list = selectListByBindsParams(statement, cls, params);
        return list.isEmpty() ? null : list.get(0);
    }

    public int countByBindsParams(String statement, Map params) {
        Cursor cursor = query(statement, params);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean excuteBySqlAndMapInTx(final String statement, final Map params) {
        doInOneTx(new IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase database) {
                excuteBySqlAndMapNoTx(database, statement, params);
            }
        });
        return true;
    }

    public void excuteBySqlAndMapNoTx(SQLiteDatabase database, String statement, Map params) {
        List<Object> args = new ArrayList<Object>();
        String sql = bind(sql(statement), params, args);
        database.execSQL(sql, args.toArray());
    }

    public void excuteBySqlAndBeanNoTx(SQLiteDatabase database, String statement, Object bean) {
        excuteBySqlAndMapNoTx(database, statement, DbModelUtil.getPropMap(bean));
    }

    /** Runs the work in one transaction: all of it is kept, or none when it throws. */
    public void doInOneTx(IDoInTx tx) throws SqliteException {
        SQLiteDatabase db = open();
        db.beginTransaction();
        try {
            tx.doInTx(db);
            db.setTransactionSuccessful();
        } catch (SqliteException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new SqliteException(e);
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    private Cursor query(String statement, Map params) {
        final List<Object> args = new ArrayList<Object>();
        String sql = bind(sql(statement), params, args);
        return open().rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                for (int i = 0; i < args.size(); i++) {
                    Object v = args.get(i);
                    if (v == null) {
                        query.bindNull(i + 1);
                    } else if (v instanceof Double || v instanceof Float) {
                        query.bindDouble(i + 1, ((Number) v).doubleValue());
                    } else if (v instanceof Number) {
                        query.bindLong(i + 1, ((Number) v).longValue());
                    } else if (v instanceof Boolean) {
                        query.bindLong(i + 1, ((Boolean) v) ? 1 : 0);
                    } else {
                        query.bindString(i + 1, v.toString());
                    }
                }
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql, null, null);
    }

    private static String bind(String sql, Map params, List<Object> args) {
        Matcher m = PARAM.matcher(sql);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            if (m.group(1) != null) {
                Object v = params == null ? null : params.get(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? "" : v.toString()));
            } else {
                args.add(params == null ? null : params.get(m.group(2)));
                m.appendReplacement(sb, "?");
            }
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private synchronized String sql(String statement) {
        if (statements == null) {
            statements = parse(read("/sql/" + name + ".sql"));
        }
        String sql = statements.get(statement);
        if (sql == null) {
            throw new SqliteException("no statement " + statement + " for " + name);
        }
        return sql;
    }

    /** Opens the file under the app's database folder; reopens when that folder has changed. */
    protected synchronized SQLiteDatabase open() {
        Context context = FoundationContextHolder.getApplication();
        File file = context.getDatabasePath(fileName);
        if (database != null && database.isOpen() && file.getPath().equals(database.getPath()) && file.exists()) {
            return database;
        }
        close();
        file.getParentFile().mkdirs();
        boolean isNew = !file.exists();
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
        String schema = isNew ? read("/sql/" + name + ".schema.sql") : null;
        if (schema != null) {
            for (String s : schema.split(";\\s*\n")) {
                if (s.trim().length() > 0) {
                    database.execSQL(s);
                }
            }
        }
        return database;
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> map = new HashMap<String, String>();
        if (text == null) {
            return map;
        }
        String key = null;
        StringBuilder sb = new StringBuilder();
        for (String line : (text + "\n-- name: ").split("\n")) {
            if (line.startsWith("-- name: ")) {
                if (key != null) {
                    String s = sb.toString().trim();
                    map.put(key, s.endsWith(";") ? s.substring(0, s.length() - 1) : s);
                }
                key = line.substring(9).trim();
                sb.setLength(0);
            } else if (!line.startsWith("--")) {
                sb.append(line).append('\n');
            }
        }
        return map;
    }

    private static String read(String resource) {
        InputStream in = DB.class.getResourceAsStream(resource);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new SqliteException(e);
        }
    }
}
