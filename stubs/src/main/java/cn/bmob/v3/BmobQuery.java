/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.http.a.From;
import cn.bmob.v3.http.a.acknowledge;
import cn.bmob.v3.http.a.darkness;
import cn.bmob.v3.http.a.of;
import cn.bmob.v3.http.a.thing;
import cn.bmob.v3.listener.BmobCallback;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

/**
 * A query on the table of the listener's class. findObjects hands it to the query handler whose
 * V() names the cache policy (cn.bmob.v3.http.a: NETWORK_ONLY acknowledge, IGNORE_CACHE darkness,
 * CACHE_THEN_NETWORK of, CACHE_ONLY thing); CACHE_ELSE_NETWORK, which none of them names, is
 * served here. Default policy IGNORE_CACHE; default limit 100; cached answers live one day.
 */
public class BmobQuery<T> {
    public enum CachePolicy {
        IGNORE_CACHE, CACHE_ONLY, NETWORK_ONLY, CACHE_ELSE_NETWORK, CACHE_THEN_NETWORK
    }

    private final JsonObject where = new JsonObject();
    private final List<String> include = new ArrayList<>();
    private String order;
    private int skip;
    private int limit = -1;
    private CachePolicy cachePolicy = CachePolicy.IGNORE_CACHE;
    private long maxCacheAge = 24L * 60 * 60 * 1000;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        JsonElement v = LocalStore.value(value);
        where.add(key, v);
        return this;
    }

    /** Keys separated by commas, "-" for descending: "-createdAt". */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    /** Pointer keys to give back as whole objects. */
    public BmobQuery<T> include(String keys) {
        for (String k : keys.split(",")) include.add(k.trim());
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public void setCachePolicy(CachePolicy policy) {
        this.cachePolicy = policy;
    }

    public Subscription findObjects(FindListener<T> listener) {
        Class<?> cls = LocalStore.typeOf(listener);
        if (cls == null) {
            From.Code(new BmobException(9015, "unknown table: the listener has no type argument."), listener);
            return null;
        }
        String table = LocalStore.tableOf(cls);
        JSONObject params = new JSONObject();
        try {
            params.put("table", table);
            params.put("where", new JSONObject(where.toString()));
            if (order != null) params.put("order", order);
            params.put("skip", skip);
            params.put("limit", limit);
        } catch (JSONException e) {
            From.Code(new BmobException(9015, e.getMessage()), listener);
            return null;
        }
        return handler(cachePolicy).Code(cls, include, table, params, maxCacheAge, listener);
    }

    static From handler(CachePolicy policy) {
        for (From h : new From[]{new acknowledge(), new darkness(), new of(), new thing()}) {
            if (h.V() == policy) return h;
        }
        return new CacheElseNetwork();
    }

    /** CACHE_ELSE_NETWORK: the cached answer if it has rows, else the device's tables. */
    static final class CacheElseNetwork extends From {
        @Override
        public Subscription Code(final Class cls, List list, String name, JSONObject params, long cacheAge, final BmobCallback cb) {
            Observable<String> network = Code(list, name, params, cb);
            return Code(Code(list, params, cacheAge).filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String json) {
                            return JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("results").size() > 0;
                        }
                    }).switchIfEmpty(network).onErrorResumeNext(network),
                    new cn.bmob.v3.listener.QueryListener<String>() {
                        @Override
                        public void done(String result, BmobException e) {
                            if (e == null) {
                                CacheElseNetwork.this.Code(cls, result, cb);
                            } else {
                                From.Code(e, cb);
                            }
                        }
                    });
        }

        @Override
        public CachePolicy V() {
            return CachePolicy.CACHE_ELSE_NETWORK;
        }

        @Override
        public boolean Code() {
            return true;
        }
    }
}
