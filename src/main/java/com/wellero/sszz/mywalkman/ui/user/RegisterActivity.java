/*
 * Registers an account from a phone number and password, first in the local user table and then as
 * a Bmob user. Checks run in order: empty phone, empty password, the CheckHelper password rule,
 * then whether the number is already stored locally. The first check that fails shows a toast and
 * stops. The local insert comes before the Bmob sign-up starts, and the activity finishes without
 * waiting for the sign-up result.
 */
package com.wellero.sszz.mywalkman.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.greendao.GreenDaoManager;
import com.wellero.sszz.mywalkman.help.CheckException;
import com.wellero.sszz.mywalkman.help.CheckHelper;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.ScreenUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

/**
 * 注册：手机号和密码保存到本地数据库（UserData），之后在登录界面用它们登录
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.register_button)
    Button btnRegister;

    private CheckHelper checkHelper = new CheckHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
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
        //检查是否输入完整的信息
        checkHelper.checkButtonState(btnRegister, phone, password);
        //检查输入框的输入方式
        checkHelper.checkPwdInPutType(password, this);
    }

    @OnClick(R.id.register_button)
    protected void onClickRegister() {
        // Trimmed, so surrounding spaces are never stored and a password of only spaces is treated
        // as empty.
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
        CheckException checkException = new CheckException();
        // When the rule fails, the toast text comes from checkException, which checkPassword is
        // given to fill.
        if (!checkHelper.checkPassword(passwordStr, checkException)) {
            ToastUtils.showShort(checkException.getErrorMsg());
            return;
        }
        // Duplicates are checked only against the local table. A number known to Bmob but not
        // stored locally passes here.
        if (!ListUtils.isEmpty(GreenDaoManager.getInstance().getUserInfo(accountStr))) {
            ToastUtils.showShort("该手机号已注册");
            return;
        }
        ScreenUtils.closeSoftKeyboard(btnRegister);
        GreenDaoManager.getInstance().insertUser(new UserData(null, accountStr, passwordStr));
        // 同一账号在 Bmob 中注册（收藏、好友等云端数据），登录时一并登录
        UserInfoBean cloudUser = new UserInfoBean();
        cloudUser.setUsername(accountStr);
        cloudUser.setPassword(passwordStr);
        // The nickname starts out as the phone number.
        cloudUser.setNickName(accountStr);
        // e is never checked, so the callback logs out of Bmob whether sign-up succeeded or
        // failed. Registering therefore leaves no Bmob session signed in.
        cloudUser.signUp(new SaveListener<UserInfoBean>() {
            @Override
            public void done(UserInfoBean userInfoBean, BmobException e) {
                BmobUser.logOut();
            }
        });
        ToastUtils.showStatusView("注册成功", true);
        finish();
    }
}
