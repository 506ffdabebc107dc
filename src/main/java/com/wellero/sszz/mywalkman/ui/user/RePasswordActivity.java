/*
 * Sets a new password for a phone number that already exists in the local user table, then copies
 * it to the Bmob user with the same username. Checks run in order: empty phone, empty password,
 * the CheckHelper password rule, then the local lookup. The first check that fails shows a toast
 * and stops. On success the local row is updated first and the Bmob query is started, and the
 * activity finishes without waiting for the query's result.
 */
package com.wellero.sszz.mywalkman.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.greendao.GreenDaoManager;
import com.wellero.sszz.mywalkman.help.CheckException;
import com.wellero.sszz.mywalkman.help.CheckHelper;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.ScreenUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.List;

/**
 * 修改密码：给本地数据库里已注册的手机号设置新密码
 */
public class RePasswordActivity extends BaseActivity {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.repassword_button)
    Button btnRePassword;

    private CheckHelper checkHelper = new CheckHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_repassword;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        checkHelper.checkButtonState(btnRePassword, phone, password);
        checkHelper.checkPwdInPutType(password, this);
    }

    @OnClick(R.id.repassword_button)
    protected void onClickRePassword() {
        // Both inputs are trimmed, so leading or trailing spaces are never saved and a password of
        // only spaces counts as empty.
        String accountStr = phone.getText().toString().trim();
        String passwordStr = password.getText().toString().trim();

        if (TextUtils.isEmpty(accountStr)) {
            ToastUtils.showShort(phone.getHint());
            return;
        }
        if (TextUtils.isEmpty(passwordStr)) {
            ToastUtils.showShort(password.getHint());
            return;
        }
        // When checkPassword returns false, the toast text is read from the checkException it was
        // given.
        CheckException checkException = new CheckException();
        if (!checkHelper.checkPassword(passwordStr, checkException)) {
            ToastUtils.showShort(checkException.getErrorMsg());
            return;
        }
        List<UserData> userInfo = GreenDaoManager.getInstance().getUserInfo(accountStr);
        if (ListUtils.isEmpty(userInfo)) {
            ToastUtils.showShort("用户不存在");
            return;
        }
        ScreenUtils.closeSoftKeyboard(btnRePassword);
        // Only the first row returned for the number is changed, even if the lookup gives several.
        UserData userData = userInfo.get(0);
        userData.setPassword(passwordStr);
        GreenDaoManager.getInstance().updateUser(userData);
        // Bmob 中的同一账号也换成新密码，登录时才能一并登录
        BmobQuery<UserInfoBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", accountStr);
        // The callback runs after this method has returned. A query error or no user with this
        // username leaves the Bmob record as it was.
        query.findObjects(new FindListener<UserInfoBean>() {
            @Override
            public void done(List<UserInfoBean> users, BmobException e) {
                if (e == null && !ListUtils.isEmpty(users)) {
                    // A fresh bean with only the password set is written to the found user's
                    // objectId, with no result listener.
                    UserInfoBean cloudUser = new UserInfoBean();
                    cloudUser.setPassword(passwordStr);
                    cloudUser.update(users.get(0).getObjectId(), null);
                }
            }
        });
        ToastUtils.showStatusView("密码修改成功", true);
        finish();
    }
}
