// Stand-in for the publisher's sign-in, billing, tracking and share SDK: signs in a guest,
// answers every purchase unpaid and logs each call that reaches it.
package com.prodigy.sdk.ui;

import android.app.Activity;
import android.util.Log;

import com.prodigy.sdk.util.PDGListener;

import java.util.UUID;

public class DawnBreak {
    private static final String TAG = "DawnBreak";
    /** The signed-in guest's user id, null while nobody is signed in. */
    private static String userId;

    public static void startSdk(Activity activity, PDGListener.SDKListener listener) {
        userId = UUID.randomUUID().toString();
        listener.onLoginSuccess(userId, "Guest", UUID.randomUUID().toString());
    }

    public static void logout(Activity activity) {
        Log.i(TAG, "logout");
        userId = null;
    }

    public static boolean playerIsGuest() {
        return userId != null;
    }

    public static void refreshUserData(Activity activity, PDGListener.CoreRequestListener listener) {
        if (userId != null) {
            listener.onRequestSuccess();
        } else {
            listener.onRequestFailed("nobody is signed in", null);
        }
    }

    public static void purchaseItem(Activity activity, String transactionId, String productId, String extra,
                                    PDGListener.PurchaseCallback callback) {
        callback.onPurchaseFailed(productId, "unpaid: no billing here");
    }

    public static void openSdkPage(Activity activity) {
        Log.i(TAG, "openSdkPage");
    }

    public static void openBindPage(Activity activity) {
        Log.i(TAG, "openBindPage");
    }

    public static void trackCreateCharacter(Activity activity) {
        Log.i(TAG, "trackCreateCharacter");
    }

    public static void trackLogin(Activity activity) {
        Log.i(TAG, "trackLogin");
    }

    public static void trackTutorialComplete(Activity activity) {
        Log.i(TAG, "trackTutorialComplete");
    }

    public static void trackLevelAchieved(Activity activity, String level) {
        Log.i(TAG, "trackLevelAchieved " + level);
    }

    public static void shareFacebook(Activity activity, String text, PDGListener.ShareListener listener) {
        Log.i(TAG, "shareFacebook " + text);
        listener.onShareSuccess();
    }
}
