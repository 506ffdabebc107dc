// Stand-in for the AMap location SDK (com.amap.api.location, not served by the registry): only the members this app calls.
package com.amap.api.location;

import android.content.Context;

/**
 * Location client that never locates.
 */
public class AMapLocationClient {
    public AMapLocationClient(Context context) {
    }

    public void stopLocation() {
    }
}
