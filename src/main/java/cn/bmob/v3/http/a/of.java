/*
 * Runs a query under the cache-then-network policy. It gives a new This two sources, a cached one
 * built from list, params and cacheAge and then a network request built from list, name, params
 * and callback, and subscribes to what its chain returns.
 */
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.http.mine.This;
import cn.bmob.v3.listener.BmobCallback;
import cn.bmob.v3.listener.QueryListener;

import java.util.List;

import org.json.JSONObject;

import rx.Subscription;

public final class of extends From {
    public final Subscription Code(final Class cls, List list, String name, JSONObject params, long cacheAge, final BmobCallback bmobCallback) {
        // The three-argument Code builds the cache-only source and the four-argument Code builds
        // the network-only request, so their order here decides which one This receives first.
        return Code(new This().Code(Code(list, params, cacheAge), Code(list, name, params, bmobCallback)).C().Code(), new QueryListener<String>() {
            public final void done(String result, BmobException bmobException) {
                if (bmobException == null) {
                    Code(cls, result, bmobCallback);
                } else {
                    From.Code(bmobException, bmobCallback);
                }
            }
        });
    }

    public final BmobQuery.CachePolicy V() {
        return BmobQuery.CachePolicy.CACHE_THEN_NETWORK;
    }

    public final boolean Code() {
        return true;
    }
}
