/*
 * Holds the entry points the game calls on the platform layer; here each only logs its own name
 * under the tankbaselib tag and none answers the game, while CallUnity is the way back, sending a
 * method name and one string to the PlatformSDK object.
 */
package com.ralbelia.tankbaselib;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class BaseActivity extends UnityPlayerActivity {
	// The game object that receives the platform's answers
	public static final String UNITY_RECEIVER = "PlatformSDK";
	
	public void UnityLog(String msg)
	{
		Log.i("tankbaselib", msg);
	}
	
	public void CallUnity(String method, String arg)
	{
		UnityPlayer.UnitySendMessage(UNITY_RECEIVER, method, arg);
	}
	
	// 0: no platform; a platform's activity answers its own id
	public int GetSDKPlatformID()
	{
		return 0;
	}
	
	public void InitPlatformSDK()
	{
		UnityLog("InitPlatformSDK");
	}
	
	public void BeginLoginPlatform()
	{
		UnityLog("BeginLoginPlatform");
	}
	
	public void OnLoginComplate(String loginInfo)
	{
		UnityLog("OnLoginComplate:" + loginInfo);
	}
	
	// Switches the account by starting a new platform login
	public void ChangeAccount()
	{
		UnityLog("ChangeAccount");
		// A virtual call, so an activity that overrides the login gets it here too.
		BeginLoginPlatform();
	}
	
	// Ends the game: Android then destroys the activity
	public void ExitGame()
	{
		UnityLog("ExitGame");
		finish();
	}
}
