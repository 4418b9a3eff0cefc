// Stand-in for Unity's engine class: Unity sets currentActivity to the game's activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /**
     * Never set here, unlike Unity; tests assign it themselves.
     */
    public static Activity currentActivity;
}
