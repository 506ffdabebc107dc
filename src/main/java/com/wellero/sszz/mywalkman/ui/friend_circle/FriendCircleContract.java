/*
 * Declares the MVP roles for the friend-circle feed. The view receives loaded moments and the
 * results of praise, comment, publish and delete actions. The model supplies the moment list as a
 * Flowable, and the presenter offers those actions. Presenter methods and view callbacks carry the
 * adapter position along with the moment's object id, so a result can be applied to the row that
 * started it.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import androidx.annotation.Nullable;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.CommentInfo;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.PraiseBean;

import io.reactivex.Flowable;

import java.util.List;

public interface FriendCircleContract {

    interface View extends BaseView {
        void returnFriendCircleDatas(List<FriendCircleBean> datas);

        /**
         * android.view.View is written in full because the nested interface named View shadows it
         * inside this contract.
         */
        void showCommentBox(@Nullable android.view.View view, int position, String momentId, UserInfoBean replyAuthor);

        void onPraiseChanged(int position, String objectId, List<PraiseBean> beanList);

        void onCommentChange(int position, List<CommentInfo> comments);

        void publishDynamicSuccess(String objectId);

        void deleteDynamicItemSuccess(int position);
    }

    interface Model extends BaseModel {
        Flowable<List<FriendCircleBean>> getFriendCircleDatas();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getFriendCircleDatas(int page);

        public abstract void deleteComment(int position, CommentInfo comment, FriendCircleBean momentInfo);

        public abstract void addPraise(int position, String momentId, List<PraiseBean> praiseList);

        public abstract void cancelPraise(int position, String momentId, List<PraiseBean> praiseList);

        public abstract void addComment(int position, String content, UserInfoBean commentAuthor, String momentId, List<CommentInfo> commentList);

        public abstract void deleteDynamicItem(int position, String objectId);
    }
}
