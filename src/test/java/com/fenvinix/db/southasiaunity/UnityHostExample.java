/*
 * A single Robolectric run that plays the Unity host. It publishes a fresh activity as
 * UnityPlayer.currentActivity, then calls the permission, SDK and uninstall-tracking bridges in
 * turn and prints each result. A proxy SDKCallback prints every callback, and ShadowLog echoes the
 * Log lines, so the console shows one interleaved trace. The run asserts nothing and only shows
 * the order of effects.
 */
package com.fenvinix.db.southasiaunity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belnofen.auer.onepermission.PermissionManager;
import com.unity3d.player.UnityPlayer;

import it.dorlatro.sdk.UninstallTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;

/** The start: plays Unity's part and calls each bridge once. mvn -q test -Dtest=UnityHostExample */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // Sends android.util.Log output to the console, so the SDK's log lines appear between the
        // prints.
        ShadowLog.stream = System.out;
        // The C# side's AndroidJavaProxy: prints each call with its arguments.
        SDKCallback callback = (SDKCallback) Proxy.newProxyInstance(
                SDKCallback.class.getClassLoader(), new Class<?>[]{SDKCallback.class},
                (proxy, method, args) -> {
                    System.out.println("callback " + method.getName() + Arrays.toString(args));
                    return null;
                });
        String location = "android.permission.ACCESS_FINE_LOCATION";

        System.out.println("hasPermission: " + PermissionManager.hasPermission(location));
        PermissionManager.requestLocationPermission(location);
        // This request is non-null only because a fresh activity grants nothing, so the request is
        // actually made; after a grant this line would throw a NullPointerException.
        System.out.println("asked for: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        System.out.println("hasForeverPermission: " + PermissionManager.hasForeverPermission(location));
        PermissionManager.openAppSettingsIntent();
        System.out.println("started: " + shadowOf(activity).getNextStartedActivity().toUri(0));

        System.out.println("Login: " + SDKManager.Login("{}", callback));
        System.out.println("IsGuestPlayer: " + SDKManager.IsGuestPlayer());
        SDKManager.OpenSDKPage();
        System.out.println("PurchaseItem: " + SDKManager.PurchaseItem("gem_pack_1", "tx-1001", "extra"));
        // No Google account is added in this run, so only the NoAccount log line follows.
        SDKManager.AchievementUnLock("first_win");
        SDKManager.OpenBindPage();
        SDKManager.TrackCreateCharacter();
        SDKManager.TrackLogin();
        SDKManager.TrackTutorialComplete();
        SDKManager.TrackLevelAchieved("5");
        SDKManager.FacebookShare("I reached level 5!");
        UninstallTrack.updateRegistrationToken("push-token-1");
        File token = new File(activity.getFilesDir(), "dorlatro.device_token");
        // The file is read back as UTF-8 to show the token that the previous call stored under the
        // app's files directory.
        System.out.println("token file: " + new String(Files.readAllBytes(token.toPath()), "UTF-8"));
        // Logout comes last, so every call above runs while signed in.
        System.out.println("Logout: " + SDKManager.Logout());
        System.out.println("IsGuestPlayer: " + SDKManager.IsGuestPlayer());
    }
}
