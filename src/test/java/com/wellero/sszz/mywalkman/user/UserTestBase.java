package com.wellero.sszz.mywalkman.user;

import com.wellero.sszz.mywalkman.TestSupport;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import java.io.IOException;

import org.junit.Before;

/** Serves stubs/data in process for every test; Bmob users. */
abstract class UserTestBase extends TestSupport {

    @Before
    public void startServer() throws IOException {
        serve();
    }

    /** Signs a user up in the Bmob stand-in (it becomes Bmob's current user); returns its objectId. */
    static String bmobUser(String name, String nick) {
        UserInfoBean user = new UserInfoBean();
        user.setUsername(name);
        user.setPassword("pw123456");
        user.setNickName(nick);
        final String[] id = new String[1];
        user.signUp(new SaveListener<UserInfoBean>() {
            @Override
            public void done(UserInfoBean u, BmobException e) {
                id[0] = e == null ? u.getObjectId() : "failed: " + e.getMessage();
            }
        });
        waitFor("sign-up", () -> id[0] != null);
        return id[0];
    }
}
