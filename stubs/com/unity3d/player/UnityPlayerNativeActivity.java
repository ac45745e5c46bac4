// Stand-in for the game engine's player activity.
package com.unity3d.player;

public class UnityPlayerNativeActivity extends android.app.Activity {
}
