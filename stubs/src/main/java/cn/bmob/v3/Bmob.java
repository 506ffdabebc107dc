/*
 * Stand-in for the Bmob Android SDK (cn.bmob.v3), not the real library. Written from the calls in
 * this tree; keeps users, tables and files on the device (see cn.bmob.v3.LocalStore).
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    static Context sContext;

    /** Optional here: the stand-in finds the application by itself; the application id is not used. */
    public static void initialize(Context context, String applicationId) {
        sContext = context.getApplicationContext();
    }
}
