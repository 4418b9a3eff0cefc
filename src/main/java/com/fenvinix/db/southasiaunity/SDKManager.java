/*
 * Connects Unity game code to the DawnBreak account, purchase and tracking SDK and to Google Play
 * Games achievements, always acting on UnityPlayer.currentActivity. Results that SDK listeners
 * deliver later are forwarded to the shared static m_SDKCallback, which only Login assigns. Most
 * other methods also log through it, so Login must run before them. The strings these methods
 * return are fixed markers, not outcomes.
 */
package com.fenvinix.db.southasiaunity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.prodigy.sdk.ui.DawnBreak;
import com.prodigy.sdk.util.PDGListener;
import com.unity3d.player.UnityPlayer;

public class SDKManager {
		
	/**
	 * Holds Login's return value in one slot; Login resets it to "NoResult" and no listener here
	 * writes it, so Login returns "NoResult".
	 */
	static String theResult[] = new String[1];
	public static SDKCallback m_SDKCallback;

    public static String Login(String strLoginInfo, SDKCallback sdkCallback) {
        // Stored before startSdk so the login listener and every later method can reach the
        // callback.
        m_SDKCallback = sdkCallback;
        theResult[0] = "NoResult";
		DawnBreak.startSdk(UnityPlayer.currentActivity, new PDGListener.SDKListener() {

            @Override
            public void onLoginSuccess(String userId, String nickName, String session) {
                // Login success arrives asynchronously and is passed straight to Unity; a
                // cancelled login reports nothing.
                m_SDKCallback.onLoginSuccess(userId,nickName,session);

            }

            @Override
            public void onLoginCancelled() {

            }
        });

        // Returned immediately, before the login listener can fire.
        return theResult[0];
    }

    public static String Logout() {
        DawnBreak.logout(UnityPlayer.currentActivity);
        return "Logout";
    }

    public static void OpenSDKPage() {
        DawnBreak.openSdkPage(UnityPlayer.currentActivity);
    }

    public static String PurchaseItem(final String strProductID, final String strTransactionID, final String strExtra) {
        // The SDK takes the transaction ID before the product ID, the reverse of this method's
        // parameter order.
        DawnBreak.purchaseItem(UnityPlayer.currentActivity, strTransactionID,
                strProductID, strExtra, new PDGListener.PurchaseCallback() {

            @Override
            public void onPurchaseSuccess(String posiProduct) {
                m_SDKCallback.onPurchaseSuccess(posiProduct);
            }

            @Override
            public void onPurchaseFailed(String posiProduct, String error) {
                m_SDKCallback.onPurchaseFailed(posiProduct, error);
            }
        });

        // Logged as soon as the request is handed off, before the purchase result arrives.
        m_SDKCallback.onLog("SDK Wrapper PurchaseItem");
        return "purchase";
    }

    public static boolean IsGuestPlayer() {
        return DawnBreak.playerIsGuest();
    }

    public static void AchievementUnLock(String strAchievementID) {
        try {
            GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(UnityPlayer.currentActivity);
            // Without a signed-in Google account the unlock is skipped and only logged.
            if(googleSignInAccount == null) {
                m_SDKCallback.onLog("AchievementUnLock NoAccount :" + strAchievementID);
                return;
            }
            AchievementsClient achievementsClient = Games.getAchievementsClient(UnityPlayer.currentActivity, googleSignInAccount);
            if(achievementsClient == null) {
                m_SDKCallback.onLog("AchievementUnLock NoAchievementsClient :" + strAchievementID);
                return;
            }
            // Unlocks and then reveals the achievement; any exception in these steps is caught and
            // its message logged.
            achievementsClient.unlock(strAchievementID);
            achievementsClient.reveal(strAchievementID);
            m_SDKCallback.onLog("UnLock Achievement:" + strAchievementID);
        }
        catch (Exception ex)
        {
            m_SDKCallback.onLog("AchievementUnLock fail :" + ex.getMessage());
        }
    }

    public static void OpenBindPage() {
        // User data is refreshed first so the guest check reads current state; the bind page opens
        // only for a guest after a successful refresh, and a failed refresh is ignored.
        DawnBreak.refreshUserData(UnityPlayer.currentActivity, new PDGListener.CoreRequestListener() {
            @Override
            public void onRequestSuccess() {
                if (SDKManager.IsGuestPlayer()) {
                    DawnBreak.openBindPage(UnityPlayer.currentActivity);
                }
            }

            @Override
            public void onRequestFailed(String error, String posiProduct) {

            }
        });
        // Logged right away, before the refresh completes.
        m_SDKCallback.onLog("OpenBindPage");
    }

    public static void TrackCreateCharacter() {
        DawnBreak.trackCreateCharacter(UnityPlayer.currentActivity);
    }

    public static void TrackLogin() {
        DawnBreak.trackLogin(UnityPlayer.currentActivity);
    }

    public static void TrackTutorialComplete() {
        DawnBreak.trackTutorialComplete(UnityPlayer.currentActivity);
        m_SDKCallback.onLog("TrackTutorialComplete");
    }

    public static void TrackLevelAchieved(String strLevel) {
        DawnBreak.trackLevelAchieved(UnityPlayer.currentActivity, strLevel);
        m_SDKCallback.onLog("TrackLevelAchieved");
    }

    public static void FacebookShare(String strDes) {
        m_SDKCallback.onLog("FacebookShare:"+strDes);
        DawnBreak.shareFacebook(UnityPlayer.currentActivity, strDes, new PDGListener.ShareListener() {
            @Override
            public void onShareSuccess() {
                m_SDKCallback.onLog("FacebookShare Success");
                // Unity gets an empty string on success and the error text on failure.
                m_SDKCallback.onFacebookResult("");
            }

            @Override
            public void onShareFailed(String error) {
                m_SDKCallback.onLog("FacebookShare Fail:"+error);
                m_SDKCallback.onFacebookResult(error);
            }
        });
        // Logged once the share request is issued, not when it finishes.
        m_SDKCallback.onLog("FacebookShare  Finish");

    }
}
