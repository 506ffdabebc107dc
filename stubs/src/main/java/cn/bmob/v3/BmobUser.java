/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * A row of "_User". The signed-in user (after signUp, login, loginByAccount or loginObservable)
 * is kept in the files dir until logOut; passwords are stored hashed and never given back.
 */
public class BmobUser extends BmobObject {
    private String username;
    private String password;
    private String email;
    private String sessionToken;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /** The signed-in user as cls, or null. */
    public static <T> T getCurrentUser(Class<T> cls) {
        JsonObject row = LocalStore.currentUserRow();
        return row == null ? null : LocalStore.GSON.fromJson(row, cls);
    }

    /** A column of the signed-in user: String, Boolean or Number; null if absent or nobody is signed in. */
    public static Object getObjectByKey(String key) {
        JsonObject row = LocalStore.currentUserRow();
        JsonElement v = row == null ? null : row.get(key);
        if (v == null || !v.isJsonPrimitive()) return v == null || v.isJsonNull() ? null : v.toString();
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsNumber().doubleValue() == p.getAsLong() ? (Object) p.getAsInt() : p.getAsDouble();
        return p.getAsString();
    }

    @SuppressWarnings("unchecked")
    public static <T> void loginByAccount(String account, String password, LogInListener<T> listener) {
        Class<?> cls = LocalStore.typeOf(listener);
        try {
            JsonObject row = LocalStore.login(account, password);
            LocalStore.deliver(listener, LocalStore.GSON.fromJson(row, cls == null ? BmobUser.class : cls), null);
        } catch (BmobException e) {
            LocalStore.deliver(listener, null, e);
        }
    }

    public <T> void login(SaveListener<T> listener) {
        Class<?> cls = LocalStore.typeOf(listener);
        try {
            JsonObject row = LocalStore.login(username, password);
            copyFrom(row);
            LocalStore.deliver(listener, LocalStore.GSON.fromJson(row, cls == null ? getClass() : cls), null);
        } catch (BmobException e) {
            LocalStore.deliver(listener, null, e);
        }
    }

    public <T> void signUp(SaveListener<T> listener) {
        Class<?> cls = LocalStore.typeOf(listener);
        try {
            JsonObject row = LocalStore.signUp(LocalStore.toJson(this));
            copyFrom(row);
            LocalStore.deliver(listener, LocalStore.GSON.fromJson(row, cls == null ? getClass() : cls), null);
        } catch (Exception e) {
            LocalStore.deliver(listener, null, LocalStore.error(e));
        }
    }

    /** RxJava 1: signs in with this user's name and password; emits the user on the main thread. */
    public <T> Observable<T> loginObservable(final Class<T> cls) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return LocalStore.GSON.fromJson(LocalStore.login(username, password), cls);
            }
        }).observeOn(Schedulers.from(new Executor() {
            @Override
            public void execute(Runnable command) {
                LocalStore.post(command);
            }
        }));
    }

    /** The signed-in user's row as JSON text. */
    public static void fetchUserJsonInfo(FetchUserInfoListener<String> listener) {
        JsonObject row = LocalStore.freshCurrentUser();
        if (row == null) {
            LocalStore.deliver(listener, null, new BmobException(9024, "no user is signed in."));
        } else {
            LocalStore.deliver(listener, row.toString(), null);
        }
    }

    public static void logOut() {
        try {
            LocalStore.setCurrentUser(null);
        } catch (BmobException ignored) {
        }
    }
}
