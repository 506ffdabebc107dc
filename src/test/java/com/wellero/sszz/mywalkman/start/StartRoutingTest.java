/*
 * Checks how the launcher routes. After its animation it asks for four permissions, and only once
 * they are granted does it start login for a result when no user is saved, or main directly when
 * one is. Static helpers launch the splash, grant what it asked for and read the next real screen
 * it started. RegisterLoginTest reuses these helpers, so their waiting and filtering apply there
 * as well.
 */
package com.wellero.sszz.mywalkman.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.wellero.sszz.mywalkman.bean.dao.UserData;
import com.wellero.sszz.mywalkman.ui.main.MainActivity;
import com.wellero.sszz.mywalkman.ui.main.activity.SplashActivity;
import com.wellero.sszz.mywalkman.ui.user.LoginActivity;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The launcher screen: animation, the four permissions, then login (first launch) or main.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    /**
     * The four permissions the splash asks for, granted up front when a test should skip the
     * request altogether.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /** Launches the splash and lets its 3 s animation run out. */
    static SplashActivity launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds of looper time, one more than the animation, so the step it schedules at
        // the end has surely run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return splash;
    }

    /** The next screen the splash started (the system's permission dialog is skipped). */
    static ShadowActivity.IntentForResult nextScreen(SplashActivity splash) {
        ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        // Drains entries with no component; returns null once nothing is left, which the
        // first-launch test relies on before the grant.
        while (next != null && next.intent.getComponent() == null) {
            next = shadowOf(splash).getNextStartedActivityForResult();
        }
        return next;
    }

    /** The user grants what the splash asked for. */
    static void grantRequested(SplashActivity splash) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Checking the request's own count makes a change in what the splash asks for fail here.
        assertEquals(4, request.requestedPermissions.length);
        // Grants at the application level too, so later permission checks pass, then answers the
        // activity with one GRANTED per requested permission, in the same order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    @Test
    public void firstLaunchOpensLoginAndItsResultOpensMain() {
        SplashActivity splash = launchSplash();
        // Nothing is started before the grant: routing waits for the permission answer.
        assertEquals(null, nextScreen(splash));
        grantRequested(splash);

        ShadowActivity.IntentForResult login = nextScreen(splash);
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The splash stays open while login runs, because it has to receive login's result.
        assertFalse(splash.isFinishing());

        // RESULT_OK from login sends the splash on to main, and it finishes.
        shadowOf(splash).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertEquals(MainActivity.class.getName(), nextScreen(splash).intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        // Permissions are already granted and a user is saved, so the splash should go to main
        // with no request and no login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SharePrefUtil.getInstance().saveLoginUserInfo(new UserData(1L, "13800000000", "abc123456"));

        SplashActivity splash = launchSplash();
        assertEquals(MainActivity.class.getName(), nextScreen(splash).intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
