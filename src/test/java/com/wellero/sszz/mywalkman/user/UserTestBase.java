package com.wellero.sszz.mywalkman.user;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.wellero.sszz.mywalkman.bean.UserInfoBean;
import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.network.ApiHost;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import contentserver.ContentServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Content server in process (host setting pointed at it), a local login, Bmob users, and waiting for async work. */
abstract class UserTestBase {
    HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = ContentServer.start(0, Paths.get("stubs/data"));
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiHost.PROPERTY);
        server.stop(0);
    }

    /** The app's local login (LoginActivity saves the same); objectId may name a Bmob _User row. */
    static void login(String phone, String objectId) {
        SharePrefUtil.getInstance().saveLoginUserInfo(new UserData(1L, phone, "pw123456"));
        if (objectId != null) SharePrefUtil.getInstance().putString("user_object_id", objectId);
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    static void waitFor(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (Boolean.TRUE.equals(done.call())) return;
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
