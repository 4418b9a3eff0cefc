// Stand-in for Google sign-in: signed in while the device has a Google account.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;

public class GoogleSignIn {
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // Any Google account on the device counts as signed in here, while Google's method returns
        // only an account the app signed in with.
        boolean none = AccountManager.get(context).getAccountsByType("com.google").length == 0;
        return none ? null : new GoogleSignInAccount();
    }
}
