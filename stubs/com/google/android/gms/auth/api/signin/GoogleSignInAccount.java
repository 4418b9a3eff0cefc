// Stand-in for Google sign-in's account; GoogleSignIn makes one for the device's Google account.
package com.google.android.gms.auth.api.signin;

/**
 * Carries no id, email or token, unlike Google's account class.
 */
public class GoogleSignInAccount {
    GoogleSignInAccount() {
    }
}
