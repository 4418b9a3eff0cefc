/*
 * Carries the SDK bridge's results back to the game: login details, each product's purchase
 * outcome, log lines and the share result.
 */
package com.fenvinix.db.southasiaunity;

/**
 * Implemented on the game's C# side (an AndroidJavaProxy) and handed to SDKManager.Login.
 */
public interface SDKCallback {
    void onLoginSuccess(String userId, String nickName, String session);

    void onPurchaseSuccess(String posiProduct);

    void onPurchaseFailed(String posiProduct, String error);

    void onLog(String msg);

    void onFacebookResult(String result);
}
