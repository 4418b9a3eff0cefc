/*
 * Copies the Unity activity into a static Context once, when the class loads.
 */
package it.dorlatro.sdk;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

/** Contesto dell'applicazione: l'attività del gioco, come per gli altri bridge */
class AppContext {
static Context context = UnityPlayer.currentActivity;
}
