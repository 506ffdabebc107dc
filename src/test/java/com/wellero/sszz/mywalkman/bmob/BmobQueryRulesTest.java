package com.wellero.sszz.mywalkman.bmob;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.wellero.sszz.mywalkman.bean.CollectionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

/**
 * What My Collection's and the album's queries rest on: each cache policy reaching its handler
 * (the tree's acknowledge, darkness, of, thing; CACHE_ELSE_NETWORK served by the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class BmobQueryRulesTest {

    private void save(int type, String id) {
        CollectionBean bean = new CollectionBean();
        bean.type = type;
        bean.collectionId = id;
        bean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
        shadowOf(getMainLooper()).idle();
    }

    /** Each answer the listener got: the collectionIds joined, or "error <code>". */
    private List<String> find(BmobQuery<CollectionBean> query) {
        final List<String> answers = new ArrayList<>();
        query.findObjects(new FindListener<CollectionBean>() {
            @Override
            public void done(List<CollectionBean> list, BmobException e) {
                if (e != null) {
                    answers.add("error " + e.getErrorCode());
                    return;
                }
                StringBuilder ids = new StringBuilder();
                for (CollectionBean bean : list) ids.append(ids.length() == 0 ? "" : ",").append(bean.collectionId);
                answers.add(ids.toString());
            }
        });
        shadowOf(getMainLooper()).idle();
        return answers;
    }

    private List<String> find(BmobQuery.CachePolicy policy) {
        BmobQuery<CollectionBean> query = new BmobQuery<>();
        query.order("-createdAt").addWhereEqualTo("type", 0);
        if (policy != null) query.setCachePolicy(policy);
        return find(query);
    }

    @Test
    public void eachCachePolicyReachesItsHandler() {
        save(0, "a");
        // CACHE_ONLY (thing): nothing cached yet.
        assertEquals(Arrays.asList("error 9009"), find(BmobQuery.CachePolicy.CACHE_ONLY));
        // Default IGNORE_CACHE (darkness): answers from the tables and caches nothing.
        assertEquals(Arrays.asList("a"), find((BmobQuery.CachePolicy) null));
        assertEquals(Arrays.asList("error 9009"), find(BmobQuery.CachePolicy.CACHE_ONLY));
        // NETWORK_ONLY (acknowledge): answers from the tables and caches the answer.
        assertEquals(Arrays.asList("a"), find(BmobQuery.CachePolicy.NETWORK_ONLY));
        save(0, "b");
        assertEquals(Arrays.asList("a"), find(BmobQuery.CachePolicy.CACHE_ONLY));
        // CACHE_THEN_NETWORK (of): the cached answer, then the fresh one.
        assertEquals(Arrays.asList("a", "b,a"), find(BmobQuery.CachePolicy.CACHE_THEN_NETWORK));
        // CACHE_ELSE_NETWORK (the stand-in's own): the cache when there is one ...
        save(0, "c");
        assertEquals(Arrays.asList("b,a"), find(BmobQuery.CachePolicy.CACHE_ELSE_NETWORK));
        // ... else the tables.
        BmobQuery<CollectionBean> other = new BmobQuery<>();
        other.addWhereEqualTo("collectionId", "c");
        other.setCachePolicy(BmobQuery.CachePolicy.CACHE_ELSE_NETWORK);
        assertEquals(Arrays.asList("c"), find(other));
    }
}
