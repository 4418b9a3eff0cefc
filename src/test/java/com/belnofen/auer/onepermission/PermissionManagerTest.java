/*
 * Robolectric tests for the static PermissionManager bridge, each run on a fresh activity
 * published through UnityPlayer.currentActivity. Permission state is set through two shadows:
 * grants and denials on the application's shadow, and the rationale flag on the package manager's
 * shadow. Results are read back from the activity's shadow, as the last permission request and the
 * next started intent.
 */
package com.belnofen.auer.onepermission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The assertions read this activity's shadow, so the bridge must act on the activity
        // published here, before any call under test.
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void hasPermissionFollowsTheGrant() {
        // A fresh Robolectric application grants nothing, so the check starts false.
        assertFalse(PermissionManager.hasPermission(FINE));
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        assertTrue(PermissionManager.hasPermission(FINE));
    }

    @Test
    public void requestLocationPermissionAsksOnlyWhenNotGranted() {
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        PermissionManager.requestLocationPermission(FINE);
        // The permission is already granted, so no request is made and the last request stays
        // null.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(activity.getApplication()).denyPermissions(FINE);
        PermissionManager.requestLocationPermission(FINE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{FINE}, request.requestedPermissions);
        // Once denied, exactly one permission is requested, with request code 0.
        assertEquals(0, request.requestCode);
    }

    @Test
    public void hasForeverPermissionIsTheRationale() {
        assertFalse(PermissionManager.hasForeverPermission(FINE));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        assertTrue(PermissionManager.hasForeverPermission(FINE));
    }

    @Test
    public void openAppSettingsIntentStartsTheAppDetails() {
        PermissionManager.openAppSettingsIntent();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
        // The flags must equal NEW_TASK alone, so any added flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }
}
