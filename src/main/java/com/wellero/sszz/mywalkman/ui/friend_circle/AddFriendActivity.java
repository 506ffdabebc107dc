/*
 * Lets a logged-in user list user records from the Bmob backend and add one of them as a friend.
 * Pressing the query button runs a user query with no conditions, and its callback swaps the
 * result into the RecyclerView adapter on the UI thread. Each row carries its own add button,
 * which sets a BmobRelation holding that row's user as the current user's friends field and saves
 * it with update. addFriend takes the same path by name: queryUser looks the user up and passes
 * the match on through a listener, because Bmob results arrive only in callbacks.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.utils.ExceptionUtils;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.LoginUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtUsername;
    private Button mBtnQueryFriend;
    private Button mBtnAddFriend;
    private RecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter at construction; reassigning this field later does not
     * reach the adapter by itself, which is why queryAllUsers also passes the new list through
     * setNewData.
     */
    private List<UserInfoBean> mDataList=new ArrayList<>();
    private BaseQuickAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mEtUsername=findViewById(R.id.et_username);
        mBtnQueryFriend=findViewById(R.id.btn_query_friend);
        mBtnQueryFriend.setOnClickListener(this);
        mBtnAddFriend=findViewById(R.id.btn_add_friend);
        mBtnAddFriend.setOnClickListener(this);
        mRecyclerView=findViewById(R.id.users_rv);

        // Rows bind avatar, username, gender and nickname from UserInfoBean, with Chinese label
        // prefixes on the text; item is final so the click listener below can capture it.
        mAdapter =new BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_add_friend,mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, final UserInfoBean item) {
                ImageView iv_photo=helper.getView(R.id.iv_joke_head);
                ImageLoaderUtils.display(AddFriendActivity.this,iv_photo,item.getIcon());
                helper.setText(R.id.tv_joke_user,"用户名："+item.getUsername())
                        .setText(R.id.tv_joke_time,"性别："+item.getSexStr())
                        .setText(R.id.tv_joke_content,"昵称"+item.getNickName());
                helper.getView(R.id.btn_add_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //1添加朋友的数据
                        BmobRelation friends=new BmobRelation();
                        friends.add(item);
                        //2将朋友添加到当前用户的朋友的好友表中
                        UserInfoBean user=BmobUser.getCurrentUser(UserInfoBean.class);
                        // The relation holds only this row's user and is set on the user object
                        // returned by BmobUser.getCurrentUser; nothing is sent until update below
                        // runs, and its outcome is reported only by toast.
                        user.setFriends(friends);
                        //3更新当前对象
                        user.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                // A null exception means the update succeeded; on failure the
                                // error is passed to ExceptionUtils and its message is appended to
                                // the toast.
                                if(e==null){
                                    ToastUtils.showCenter( "多对多关联添加成功");
                                }else{
                                    ExceptionUtils.handleException(e);
                                    ToastUtils.showCenter( "添加好友失败+"+e.getMessage());
                                }
                            }
                        });
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_query_friend:
                // Users are fetched only when LoginUtils reports a login; the lines after the if
                // run either way.
                if (LoginUtils.isLogin(this)){
                    queryAllUsers();
                }
                String username=mEtUsername.getText().toString();
                Handler handler=new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                break;
            case R.id.btn_add_friend:
                break;
        }
    }

    /**
     * The query result is delivered asynchronously to the callback, which replaces the rows shown,
     * so the returned value carries nothing.
     */
    private UserInfoBean queryAllUsers(){
        BmobQuery<UserInfoBean> query=new BmobQuery<>();

        query.findObjects(new FindListener<UserInfoBean>() {
            @Override
            public void done(List<UserInfoBean> list, BmobException e) {
                if(e==null){
                    if(ListUtils.isNotEmpty(list)){
                        ToastUtils.showCenter( "查询朋友成功");
                        mDataList=list;
                        // The adapter is updated through runOnUiThread so the view change happens
                        // on the main thread, whatever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.setNewData(mDataList);
                            }
                        });
                        LogUtils.loge("得到的用户:"+mDataList.toString());
                    }else{
                        ToastUtils.showCenter( "查询朋友失败");
                    }
                }
            }
        });
        return null;
    }
    /**
     * Filters by exact username. The match is reported by toast and handed to found, which is how
     * it reaches the caller: the return value is always null.
     */
    private UserInfoBean queryUser(String name, final FindListener<UserInfoBean> found){
        BmobQuery<UserInfoBean> query=new BmobQuery<>();
        // Only records whose username equals name exactly are returned.
        query.addWhereEqualTo("username",name);

        query.findObjects(new FindListener<UserInfoBean>() {
            @Override
            public void done(List<UserInfoBean> list, BmobException e) {
                if(e==null){
                    if(ListUtils.isNotEmpty(list)){
                        ToastUtils.showCenter( "查询朋友成功");
                        // found is called only with a non-empty list and a null exception, so the
                        // receiver can read the first element directly; on an empty result or an
                        // error found is never called.
                        found.done(list, null);
                    }else{
                        ToastUtils.showCenter( "查询朋友失败");
                    }
                }
            }
        });
        return null;
    }
    public void addFriend(String name){
        // The user arrives in the query's callback, so the relation is updated from there.
        queryUser(name, new FindListener<UserInfoBean>() {
            @Override
            public void done(List<UserInfoBean> list, BmobException ex) {
                // Index 0 always exists here because queryUser calls this listener only with a
                // non-empty list; if several users matched, only the first is added.
                UserInfoBean queriedUser=list.get(0);
                //1添加朋友的数据
                BmobRelation friends=new BmobRelation();
                friends.add(queriedUser);
                //2将朋友添加到当前用户的朋友的好友表中
                UserInfoBean user=BmobUser.getCurrentUser(UserInfoBean.class);
                user.setFriends(friends);
                //3更新当前对象
                user.update(new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        if(e==null){
                            ToastUtils.showCenter( "多对多关联添加成功");
                        }else{
                            ExceptionUtils.handleException(e);
                            ToastUtils.showCenter( "添加好友失败+"+e.getMessage());
                        }
                    }
                });
            }
        });

    }
}
