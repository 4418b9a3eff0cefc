// Stand-in for Play Games' achievements client: no game server here, each call is logged.
package com.google.android.gms.games;

import android.util.Log;

/**
 * Unlock and reveal only write a log line here, while the Play Games client sends them to Google's
 * servers.
 */
public class AchievementsClient {
    private static final String TAG = "AchievementsClient";

    public void unlock(String id) {
        Log.i(TAG, "unlock " + id);
    }

    public void reveal(String id) {
        Log.i(TAG, "reveal " + id);
    }
}
