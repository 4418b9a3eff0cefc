/*
 * Checks that UninstallTrack stores the registration token in dorlatro.device_token under the
 * activity's files directory.
 */
package it.dorlatro.sdk;

import static org.junit.Assert.*;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UninstallTrackTest {
    // AppContext reads UnityPlayer.currentActivity once, when it loads: this class keeps to one test.
    @Test
    public void updateRegistrationTokenKeepsOnlyTheNewestToken() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is set before anything loads AppContext, whose static field copies the activity
        // only once.
        UnityPlayer.currentActivity = activity;
        File file = new File(activity.getFilesDir(), "dorlatro.device_token");

        UninstallTrack.updateRegistrationToken("first-token");
        assertEquals("first-token", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // "new" is shorter than "first-token", so reading exactly "new" shows the file is replaced
        // and not overwritten in place.
        UninstallTrack.updateRegistrationToken("new");
        assertEquals("new", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
