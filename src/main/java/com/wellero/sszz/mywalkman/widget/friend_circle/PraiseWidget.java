/*
 * Shows who liked a post as one line of text: a heart, then the names of the liking users
 * separated by full-width commas, in list order.
 */
package com.wellero.sszz.mywalkman.widget.friend_circle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.PraiseBean;

import java.util.List;

/**
 * 点赞列表：♥ 名字1，名字2，…
 */
public class PraiseWidget extends AppCompatTextView {

    public PraiseWidget(Context context) {
        super(context);
    }

    public PraiseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(List<PraiseBean> praiseList) {
        // A null or empty list leaves just the heart and a space.
        StringBuilder builder = new StringBuilder("\u2665 ");
        if (praiseList != null) {
            for (int i = 0; i < praiseList.size(); i++) {
                PraiseBean praise = praiseList.get(i);
                if (i > 0) {
                    builder.append("，");
                }
                // An entry without userInfo adds an empty name, so its separators remain, for
                // example "A，，B".
                builder.append(praise.userInfo == null ? "" : FriendCircleBean.nameOf(praise.userInfo));
            }
        }
        setText(builder);
    }
}
