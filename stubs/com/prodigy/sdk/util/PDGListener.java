// Stand-in for the publisher's SDK listeners: only the callbacks that SDKManager overrides.
package com.prodigy.sdk.util;

public interface PDGListener {
    interface SDKListener {
        void onLoginSuccess(String userId, String nickName, String session);

        void onLoginCancelled();
    }

    interface PurchaseCallback {
        void onPurchaseSuccess(String posiProduct);

        void onPurchaseFailed(String posiProduct, String error);
    }

    interface CoreRequestListener {
        void onRequestSuccess();

        void onRequestFailed(String error, String posiProduct);
    }

    interface ShareListener {
        void onShareSuccess();

        void onShareFailed(String error);
    }
}
