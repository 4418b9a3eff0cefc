/*
 * Robolectric tests for the static SDKManager bridge, run against the DawnBreak and Play Games
 * classes under stubs. A dynamic proxy plays the game's SDKCallback and records every call, so
 * each test compares the exact order of callbacks. The Log lines that ShadowLog returns by tag
 * show which calls reached the SDK.
 */
package com.fenvinix.db.southasiaunity;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {
    /** Every call that reached the game's callback, as "method[arguments]". */
    private final List<String> calls = new ArrayList<>();
    private final SDKCallback callback = (SDKCallback) Proxy.newProxyInstance(
            SDKCallback.class.getClassLoader(), new Class<?>[]{SDKCallback.class},
            (proxy, method, args) -> {
                // Arrays.toString joins the arguments, so onLog("x") is recorded as onLog[x];
                // returning null suits the interface's void methods.
                calls.add(method.getName() + Arrays.toString(args));
                return null;
            });

    /** Each test starts signed in, from Login, with an empty record. */
    @Before
    public void login() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKManager.Login("info", callback);
        // Cleared so that Login's own onLoginSuccess never counts in a test's expected calls.
        calls.clear();
    }

    /** The lines that a stand-in of stubs/ logged under its tag. */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void loginReportsTheSignedInGuest() {
        SDKManager.Logout();
        // Logging out first makes this Login sign in anew, and the count of one below shows that
        // Logout added no callback.
        assertEquals("NoResult", SDKManager.Login("info", callback));
        assertEquals(1, calls.size());
        // Both ids are 36-character random UUID strings and the nickname is Guest, as in
        // onLoginSuccess[<uuid>, Guest, <uuid>]; the ids differ on every run.
        assertTrue(calls.get(0).matches("onLoginSuccess\\[[-0-9a-f]{36}, Guest, [-0-9a-f]{36}]"));
        assertTrue(SDKManager.IsGuestPlayer());
    }

    @Test
    public void logoutSignsThePlayerOut() {
        assertEquals("Logout", SDKManager.Logout());
        assertFalse(SDKManager.IsGuestPlayer());
    }

    @Test
    public void openSdkPageReachesTheSdk() {
        SDKManager.OpenSDKPage();
        assertEquals(asList("openSdkPage"), logged("DawnBreak"));
    }

    @Test
    public void purchaseItemReportsTheProductUnpaid() {
        assertEquals("purchase", SDKManager.PurchaseItem("product-1", "transaction-1", "extra"));
        // DawnBreak here always fails a purchase, so the failure report comes before the wrapper's
        // log line; the error text is not checked.
        assertEquals(2, calls.size());
        assertTrue(calls.get(0).startsWith("onPurchaseFailed[product-1, "));
        assertEquals("onLog[SDK Wrapper PurchaseItem]", calls.get(1));
    }

    @Test
    public void achievementUnLockNeedsAGoogleAccount() {
        SDKManager.AchievementUnLock("ach-1");
        // A fresh device has no Google account, so sign-in gives null and nothing is unlocked,
        // though the callback still gets the NoAccount line.
        assertTrue(logged("AchievementsClient").isEmpty());
        shadowOf(AccountManager.get(UnityPlayer.currentActivity)).addAccount(new Account("p@example.com", "com.google"));
        SDKManager.AchievementUnLock("ach-1");
        assertEquals(asList("onLog[AchievementUnLock NoAccount :ach-1]", "onLog[UnLock Achievement:ach-1]"), calls);
        assertEquals(asList("unlock ach-1", "reveal ach-1"), logged("AchievementsClient"));
    }

    @Test
    public void openBindPageOpensOnlyForASignedInGuest() {
        SDKManager.OpenBindPage();
        SDKManager.Logout();
        SDKManager.OpenBindPage();
        // Both calls log to the callback, but only the signed-in call reaches DawnBreak: its log
        // shows openBindPage, then logout, and no second openBindPage.
        assertEquals(asList("onLog[OpenBindPage]", "onLog[OpenBindPage]"), calls);
        assertEquals(asList("openBindPage", "logout"), logged("DawnBreak"));
    }

    @Test
    public void trackEventsReachTheSdk() {
        SDKManager.TrackCreateCharacter();
        SDKManager.TrackLogin();
        SDKManager.TrackTutorialComplete();
        SDKManager.TrackLevelAchieved("12");
        // Only two of the four track calls log to the callback, while all four reach the SDK, and
        // the level arrives as the string 12.
        assertEquals(asList("onLog[TrackTutorialComplete]", "onLog[TrackLevelAchieved]"), calls);
        assertEquals(asList("trackCreateCharacter", "trackLogin", "trackTutorialComplete", "trackLevelAchieved 12"),
                logged("DawnBreak"));
    }

    @Test
    public void facebookShareSharesTheText() {
        SDKManager.FacebookShare("hello");
        // The order of these four callbacks is fixed, and the double space in the finish line is
        // part of the expected text.
        assertEquals(asList("onLog[FacebookShare:hello]", "onLog[FacebookShare Success]", "onFacebookResult[]",
                "onLog[FacebookShare  Finish]"), calls);
        assertEquals(asList("shareFacebook hello"), logged("DawnBreak"));
    }
}
