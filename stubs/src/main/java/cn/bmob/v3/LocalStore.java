/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device.
 *
 * This class is the stand-in's "server": <files dir>/bmob/<table>.json holds one table as a JSON
 * array (rows in insertion order), <files dir>/bmob/current_user.json the signed-in user,
 * <files dir>/bmob/files/ the uploaded files. Pointers to other objects are stored as
 * {"__type":"Pointer","className":..,"objectId":..}, relations as {"__type":"Relation",..}; a
 * query gives pointers back as objects holding only objectId unless the key is included.
 * Query results are cached in memory (per process) under their query, for the cache policies.
 * Work runs on the calling thread; results go to the listeners through the main looper.
 * Error codes used: 101 not found / wrong login, 104 no objectId, 202 user name taken,
 * 9009 no cache, 9015 other failure, 9024 no signed-in user.
 */
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.BmobCallback;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.QueryListListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class LocalStore {
    public static final Gson GSON = new Gson();
    static final String USER_TABLE = "_User";
    private static final String PWD = "_pwd";
    private static final int DEFAULT_LIMIT = 100;

    private static final Map<String, Object[]> sCache = new HashMap<>();
    private static Object sCacheOwner;

    private LocalStore() {
    }

    // ---------------------------------------------------------------- context, files, delivery

    static Context context() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (Exception ignored) {
        }
        if (Bmob.sContext == null) throw new IllegalStateException("Bmob.initialize was not called");
        return Bmob.sContext;
    }

    public static File dir(String sub) {
        File d = new File(context().getFilesDir(), sub == null ? "bmob" : "bmob/" + sub);
        d.mkdirs();
        return d;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Hands a result or an error to any listener type, on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void deliver(final BmobCallback cb, final Object result, final BmobException e) {
        if (cb == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                if (cb instanceof FindListener) ((FindListener) cb).done((List) result, e);
                else if (cb instanceof QueryListListener) ((QueryListListener) cb).done((List) result, e);
                else if (cb instanceof QueryListener) ((QueryListener) cb).done(result, e);
                else if (cb instanceof SaveListener) ((SaveListener) cb).done(result, e);
                else if (cb instanceof LogInListener) ((LogInListener) cb).done(result, e);
                else if (cb instanceof FetchUserInfoListener) ((FetchUserInfoListener) cb).done(result, e);
                else if (cb instanceof UpdateListener) ((UpdateListener) cb).done(e);
                else if (cb instanceof UploadFileListener) ((UploadFileListener) cb).done(e);
            }
        });
    }

    static BmobException error(Throwable t) {
        return t instanceof BmobException ? (BmobException) t : new BmobException(9015, String.valueOf(t.getMessage()));
    }

    /** The class a listener was written for, e.g. CollectionBean for new FindListener<CollectionBean>(){}. */
    static Class<?> typeOf(Object listener) {
        if (listener == null) return null;
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) return (Class<?>) arg;
                if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        return null;
    }

    static String tableOf(Class<?> cls) {
        return BmobUser.class.isAssignableFrom(cls) ? USER_TABLE : cls.getSimpleName();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    // ---------------------------------------------------------------- beans <-> JSON

    /** A bean's non-null fields (and setValue values) as a row; objects become pointers. */
    static JsonObject toJson(BmobObject bean) {
        JsonObject o = new JsonObject();
        try {
            for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || o.has(f.getName())) continue;
                    f.setAccessible(true);
                    JsonElement v = value(f.get(bean));
                    if (v != null && !v.isJsonNull()) o.add(f.getName(), v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, Object> e : bean.values().entrySet()) {
            JsonElement v = value(e.getValue());
            o.add(e.getKey(), v == null ? JsonNull.INSTANCE : v);
        }
        o.remove("objectId");
        o.remove("createdAt");
        o.remove("updatedAt");
        return o;
    }

    static JsonElement value(Object v) {
        if (v == null) return null;
        if (v instanceof BmobObject) {
            BmobObject b = (BmobObject) v;
            if (b.getObjectId() == null) return null;
            JsonObject p = new JsonObject();
            p.addProperty("__type", "Pointer");
            p.addProperty("className", b.getTableName());
            p.addProperty("objectId", b.getObjectId());
            return p;
        }
        if (v instanceof BmobRelation) {
            JsonObject r = new JsonObject();
            r.addProperty("__type", "Relation");
            JsonArray ids = new JsonArray();
            for (BmobObject b : ((BmobRelation) v).objects()) {
                if (r.get("className") == null) r.addProperty("className", b.getTableName());
                ids.add(b.getObjectId());
            }
            r.add("objects", ids);
            return r;
        }
        return GSON.toJsonTree(v);
    }

    private static boolean isType(JsonElement e, String type) {
        return e != null && e.isJsonObject() && e.getAsJsonObject().has("__type")
                && type.equals(e.getAsJsonObject().get("__type").getAsString());
    }

    /** A stored row as the app sees it: included pointers expanded, others left with objectId only. */
    private static JsonObject readable(JsonObject row, Collection<String> includes) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonElement v = e.getValue();
            if (PWD.equals(e.getKey()) || isType(v, "Relation")) continue;
            if (isType(v, "Pointer")) {
                JsonObject p = v.getAsJsonObject();
                JsonObject target = includes.contains(e.getKey())
                        ? find(rows(p.get("className").getAsString()), p.get("objectId").getAsString()) : null;
                if (target != null) {
                    v = readable(target, Collections.<String>emptyList());
                } else {
                    JsonObject only = new JsonObject();
                    only.add("objectId", p.get("objectId"));
                    v = only;
                }
            }
            out.add(e.getKey(), v);
        }
        return out;
    }

    // ---------------------------------------------------------------- tables

    private static File tableFile(String table) {
        return new File(dir(null), table + ".json");
    }

    private static JsonArray rows(String table) {
        File f = tableFile(table);
        if (!f.exists()) return new JsonArray();
        try {
            return JsonParser.parseString(new String(read(f), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(String table, JsonArray rows) throws BmobException {
        try {
            OutputStream out = new FileOutputStream(tableFile(table));
            try {
                out.write(rows.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw error(e);
        }
    }

    private static JsonObject find(JsonArray rows, String objectId) {
        for (JsonElement r : rows) {
            if (objectId.equals(r.getAsJsonObject().get("objectId").getAsString())) return r.getAsJsonObject();
        }
        return null;
    }

    private static void hidePassword(String table, JsonObject row) {
        if (USER_TABLE.equals(table) && row.has("password")) {
            row.addProperty(PWD, sha256(row.remove("password").getAsString()));
        }
    }

    static synchronized JsonObject insert(String table, JsonObject row) throws BmobException {
        JsonArray rows = rows(table);
        hidePassword(table, row);
        for (String k : new ArrayList<>(row.keySet())) {
            if (row.get(k).isJsonNull()) row.remove(k);
        }
        String time = now();
        row.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        row.addProperty("createdAt", time);
        row.addProperty("updatedAt", time);
        rows.add(row);
        write(table, rows);
        return row;
    }

    static synchronized JsonObject update(String table, String objectId, JsonObject changes) throws BmobException {
        if (objectId == null) throw new BmobException(104, "objectId can't be empty.");
        JsonArray rows = rows(table);
        JsonObject row = find(rows, objectId);
        if (row == null) throw new BmobException(101, "object not found for " + objectId + ".");
        hidePassword(table, changes);
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            JsonElement v = e.getValue();
            JsonElement old = row.get(e.getKey());
            if (v.isJsonNull()) {
                row.remove(e.getKey());
            } else if (isType(v, "Relation") && isType(old, "Relation")) {
                JsonArray ids = old.getAsJsonObject().getAsJsonArray("objects");
                for (JsonElement id : v.getAsJsonObject().getAsJsonArray("objects")) {
                    if (!ids.contains(id)) ids.add(id);
                }
            } else {
                row.add(e.getKey(), v);
            }
        }
        row.addProperty("updatedAt", now());
        write(table, rows);
        JsonObject current = currentUserRow();
        if (USER_TABLE.equals(table) && current != null && objectId.equals(current.get("objectId").getAsString())) {
            setCurrentUser(row);
        }
        return row;
    }

    static synchronized void delete(String table, String objectId) throws BmobException {
        if (objectId == null) throw new BmobException(104, "objectId can't be empty.");
        JsonArray rows = rows(table);
        JsonObject row = find(rows, objectId);
        if (row == null) throw new BmobException(101, "object not found for " + objectId + ".");
        rows.remove(row);
        write(table, rows);
    }

    /**
     * Runs a query: params holds "where" (key -> value, all must be equal; a pointer matches by
     * objectId), "order" ("-createdAt", comma separated keys), "skip", "limit". Returns
     * {"results":[...]}.
     */
    public static synchronized String query(String table, QueryParams params, Collection<String> includes) {
        JsonArray all = rows(table);
        JsonObject where = params.where;
        final List<Object[]> hits = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (matches(row, where)) hits.add(new Object[]{row, i});
        }
        final String[] keys = params.order == null || params.order.isEmpty() ? new String[0] : params.order.split(",");
        Collections.sort(hits, (a, b) -> {
            int dir = 1;
            for (String k : keys) {
                k = k.trim();
                dir = k.startsWith("-") ? -1 : 1;
                String key = k.replaceFirst("^-", "");
                int c = compare(((JsonObject) a[0]).get(key), ((JsonObject) b[0]).get(key));
                if (c != 0) return dir * c;
            }
            // Same value (e.g. two rows saved in the same second): the later row counts as later.
            return dir * Integer.compare((Integer) a[1], (Integer) b[1]);
        });
        int limit = params.limit < 0 ? DEFAULT_LIMIT : params.limit;
        JsonArray results = new JsonArray();
        for (int i = Math.max(0, params.skip); i < hits.size() && results.size() < limit; i++) {
            results.add(readable((JsonObject) hits.get(i)[0], includes));
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        return out.toString();
    }

    private static boolean matches(JsonObject row, JsonObject where) {
        if (where == null) return true;
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            JsonElement want = e.getValue();
            JsonElement have = row.get(e.getKey());
            if (isType(want, "Pointer")) {
                if (!isType(have, "Pointer") || !have.getAsJsonObject().get("objectId")
                        .equals(want.getAsJsonObject().get("objectId"))) return false;
            } else if (!(have == null ? JsonNull.INSTANCE : have).equals(want)) {
                return false;
            }
        }
        return true;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull(), bn = b == null || b.isJsonNull();
        if (an || bn) return an == bn ? 0 : (an ? -1 : 1);
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            JsonPrimitive pa = a.getAsJsonPrimitive(), pb = b.getAsJsonPrimitive();
            if (pa.isNumber() && pb.isNumber()) return Double.compare(pa.getAsDouble(), pb.getAsDouble());
            if (pa.isBoolean() && pb.isBoolean()) return Boolean.compare(pa.getAsBoolean(), pb.getAsBoolean());
            return pa.getAsString().compareTo(pb.getAsString());
        }
        return a.toString().compareTo(b.toString());
    }

    /** The parts of a query's JSON the store reads (params comes as org.json from BmobQuery/From). */
    public static final class QueryParams {
        final JsonObject where;
        final String order;
        final int skip;
        final int limit;

        public QueryParams(String json) {
            JsonObject p = JsonParser.parseString(json).getAsJsonObject();
            where = p.has("where") ? p.getAsJsonObject("where") : null;
            order = p.has("order") ? p.get("order").getAsString() : null;
            skip = p.has("skip") ? p.get("skip").getAsInt() : 0;
            limit = p.has("limit") ? p.get("limit").getAsInt() : -1;
        }
    }

    // ---------------------------------------------------------------- query cache

    public static synchronized String cacheGet(String key, long maxAge) {
        checkOwner();
        Object[] hit = sCache.get(key);
        if (hit == null || System.currentTimeMillis() - (Long) hit[0] > maxAge) return null;
        return (String) hit[1];
    }

    public static synchronized void cachePut(String key, String json) {
        checkOwner();
        sCache.put(key, new Object[]{System.currentTimeMillis(), json});
    }

    private static void checkOwner() {
        Context app = context();
        if (sCacheOwner != app) {
            sCache.clear();
            sCacheOwner = app;
        }
    }

    // ---------------------------------------------------------------- users

    static synchronized JsonObject currentUserRow() {
        File f = new File(dir(null), "current_user.json");
        if (!f.exists()) return null;
        try {
            return JsonParser.parseString(new String(read(f), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            return null;
        }
    }

    static synchronized void setCurrentUser(JsonObject row) throws BmobException {
        File f = new File(dir(null), "current_user.json");
        if (row == null) {
            f.delete();
            return;
        }
        JsonObject user = readable(row, Collections.<String>emptyList());
        JsonObject old = currentUserRow();
        user.addProperty("sessionToken", old != null && old.has("sessionToken") && old.get("objectId").equals(user.get("objectId"))
                ? old.get("sessionToken").getAsString() : UUID.randomUUID().toString().replace("-", ""));
        try {
            OutputStream out = new FileOutputStream(f);
            try {
                out.write(user.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw error(e);
        }
    }

    /** Signs in with user name, e-mail or phone number and password; the user becomes current. */
    static synchronized JsonObject login(String account, String password) throws BmobException {
        String hash = sha256(password == null ? "" : password);
        for (JsonElement r : rows(USER_TABLE)) {
            JsonObject row = r.getAsJsonObject();
            boolean named = false;
            for (String k : new String[]{"username", "email", "mobilePhoneNumber"}) {
                named |= row.has(k) && row.get(k).getAsString().equals(account);
            }
            if (named && row.has(PWD) && row.get(PWD).getAsString().equals(hash)) {
                setCurrentUser(row);
                return currentUserRow();
            }
        }
        throw new BmobException(101, "username or password incorrect.");
    }

    static synchronized JsonObject signUp(JsonObject user) throws BmobException {
        if (!user.has("username") || !user.has("password")) throw new BmobException(9015, "username and password required.");
        for (JsonElement r : rows(USER_TABLE)) {
            if (user.get("username").equals(r.getAsJsonObject().get("username"))) {
                throw new BmobException(202, "username '" + user.get("username").getAsString() + "' already taken.");
            }
        }
        JsonObject row = insert(USER_TABLE, user);
        setCurrentUser(row);
        return currentUserRow();
    }

    /** The current user's row as stored now (null when nobody is signed in). */
    static synchronized JsonObject freshCurrentUser() {
        JsonObject current = currentUserRow();
        if (current == null) return null;
        JsonObject row = find(rows(USER_TABLE), current.get("objectId").getAsString());
        return row == null ? null : readable(row, Collections.<String>emptyList());
    }

    // ---------------------------------------------------------------- helpers

    static byte[] read(File f) throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            byte[] b = new byte[(int) f.length()];
            int n = 0;
            while (n < b.length) {
                int r = in.read(b, n, b.length - n);
                if (r < 0) break;
                n += r;
            }
            return b;
        } finally {
            in.close();
        }
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
