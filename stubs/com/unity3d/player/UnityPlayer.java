// Stand-in for the Unity engine: no game behind it, each message goes to the Android log.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String arg)
	{
		// Unity calls the named object's method with arg; this stub calls nothing.
		Log.i("Unity", gameObject + "." + method + ":" + arg);
	}
}
