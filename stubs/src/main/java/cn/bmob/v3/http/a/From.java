/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.LocalStore;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.BmobCallback;
import cn.bmob.v3.listener.QueryListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Base of the query handlers in this package (the tree's acknowledge, darkness, of, thing): one
 * per cache policy, picked by BmobQuery.findObjects through V(). A handler combines the two
 * sources below and hands the answer to Code(cls, json, cb) or the error to Code(e, cb).
 * Arguments: cls the row class, list the keys to include, name the table, params the query
 * (table, where, order, skip, limit), cacheAge the longest a cached answer may be used (ms).
 */
public abstract class From {
    /** Runs the query for cb. */
    public abstract Subscription Code(Class cls, List list, String name, JSONObject params, long cacheAge, BmobCallback cb);

    /** The cache policy this handler serves. */
    public abstract BmobQuery.CachePolicy V();

    /** Whether the handler asks the "network" (here the device's tables). */
    public abstract boolean Code();

    /**
     * The "network" source: the query run on the device's tables, as {"results":[...]}. The answer
     * is also put in the cache, except under IGNORE_CACHE.
     */
    protected final Observable<String> Code(final List list, final String name, final JSONObject params, BmobCallback cb) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                String json = LocalStore.query(name, new LocalStore.QueryParams(params.toString()), includes(list));
                if (V() != BmobQuery.CachePolicy.IGNORE_CACHE) LocalStore.cachePut(key(list, params), json);
                return json;
            }
        });
    }

    /** The cache source: the answer cached for this query if younger than cacheAge, else an error (9009). */
    protected final Observable<String> Code(final List list, final JSONObject params, final long cacheAge) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String json = LocalStore.cacheGet(key(list, params), cacheAge);
                if (json == null) throw new BmobException(9009, "No cache data.");
                return json;
            }
        });
    }

    /** Runs source now; each answer or the error goes to listener (on this thread). */
    protected final Subscription Code(Observable<String> source, final QueryListener<String> listener) {
        return source.subscribe(new Action1<String>() {
            @Override
            public void call(String json) {
                listener.done(json, null);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                listener.done(null, t instanceof BmobException ? (BmobException) t : new BmobException(9015, String.valueOf(t.getMessage())));
            }
        });
    }

    /** Turns an answer into a List of cls for the FindListener cb (main thread). */
    @SuppressWarnings("unchecked")
    protected final void Code(Class cls, String json, BmobCallback cb) {
        List<Object> list = new ArrayList<>();
        try {
            for (JsonElement row : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("results")) {
                list.add(LocalStore.GSON.fromJson(row, cls));
            }
        } catch (RuntimeException e) {
            Code(new BmobException(9015, "bad answer: " + e.getMessage()), cb);
            return;
        }
        LocalStore.deliver(cb, list, null);
    }

    /** Hands an error to cb (main thread). */
    public static void Code(BmobException e, BmobCallback cb) {
        LocalStore.deliver(cb, null, e);
    }

    private static List<String> includes(List list) {
        List<String> keys = new ArrayList<>();
        if (list != null) for (Object o : list) keys.add(String.valueOf(o));
        return keys;
    }

    private static String key(List list, JSONObject params) {
        List<String> keys = includes(list);
        Collections.sort(keys);
        return params.toString() + keys;
    }
}
