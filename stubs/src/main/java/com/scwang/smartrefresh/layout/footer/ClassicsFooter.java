// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Text footer: pull / release / loading, or "no more data".
 */
public class ClassicsFooter extends InternalAbstract implements RefreshFooter {
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText("上拉加载更多");
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @Override
    protected CharSequence textFor(RefreshState state) {
        if (mNoMoreData) {
            return null;
        }
        switch (state) {
            case None:
            case PullUpToLoad:
                return "上拉加载更多";
            case ReleaseToLoad:
                return "释放立即加载";
            case Loading:
                return "正在加载...";
            default:
                return null;
        }
    }
}
