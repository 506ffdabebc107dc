/*
 * Runs a query under the ignore-cache policy, otherwise matching the network-only variant: the
 * request built from list, name, params and callback is subscribed, and a string result goes to
 * Code with cls, while any BmobException goes to From.Code.
 */
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.BmobCallback;
import cn.bmob.v3.listener.QueryListener;

import java.util.List;

import org.json.JSONObject;

import rx.Subscription;

public final class darkness extends From {
    public final Subscription Code(final Class cls, List list, String name, JSONObject params, long cacheAge, final BmobCallback bmobCallback) {
        return Code(Code(list, name, params, bmobCallback), new QueryListener<String>() {
            public final void done(String result, BmobException bmobException) {
                if (bmobException == null) {
                    Code(cls, result, bmobCallback);
                } else {
                    From.Code(bmobException, bmobCallback);
                }
            }
        });
    }

    /**
     * This policy is the only line that differs from the network-only variant.
     */
    public final BmobQuery.CachePolicy V() {
        return BmobQuery.CachePolicy.IGNORE_CACHE;
    }

    public final boolean Code() {
        return true;
    }
}
