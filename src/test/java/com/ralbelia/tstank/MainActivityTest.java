/*
 * Robolectric tests that drive MainActivity against the UC stub and check only what it writes to
 * the Android log. JUnit makes a new test object, and so a new resumed activity, for each test,
 * but the SDK is one shared object, so tearDown clears its switches and session after each.
 */
package com.ralbelia.tstank;

import static org.junit.Assert.*;

import cn.uc.gamesdk.UCGameSDK;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
	private final MainActivity activity = controller.get();
	private final UCGameSDK sdk = UCGameSDK.defaultSDK();
	
	@After
	public void tearDown()
	{
		sdk.setPaid(false);
		sdk.setNextLoginCode(0);
		sdk.exitSDK();
	}
	
	// The log under a tag: "Unity" is what the game receives, "UCGameSDK" what the SDK was given
	static List<String> Logs(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
	
	@Test
	public void InitPlatformSDK()
	{
		activity.InitPlatformSDK();
		assertEquals("[PlatformSDK.OnInitPlatformComplate:]", Logs("Unity").toString());
	}
	
	@Test
	public void BeginLoginPlatform()
	{
		// Each code is used once, then the stub falls back to 0: -600, -10 and 0 give three
		// answers, and only the third, a signed-in login, carries the sid.
		sdk.setNextLoginCode(-600);
		activity.BeginLoginPlatform();
		sdk.setNextLoginCode(-10);
		activity.BeginLoginPlatform();
		activity.BeginLoginPlatform();
		assertEquals("[PlatformSDK.OnPlatformLoginComplate:, PlatformSDK.OnPlatformLoginComplate:, PlatformSDK.OnPlatformLoginComplate:" + sdk.getSid() + "]", Logs("Unity").toString());
		// After two successful logins the SDK has seen the float button created and shown only
		// once.
		activity.BeginLoginPlatform();
		assertEquals("[createFloatButton, showFloatButton 100,50 visible:true]", Logs("UCGameSDK").toString());
		// A -600 after a sign-in sends the game nothing, so the count stays at four.
		sdk.setNextLoginCode(-600);
		activity.BeginLoginPlatform();
		assertEquals(4, Logs("Unity").size());
	}
	
	@Test
	public void OnLoginComplate()
	{
		// Only the first string is submitted; the one that is not JSON gives nothing.
		activity.OnLoginComplate("{\"roleId\":\"7\"}");
		activity.OnLoginComplate("not json");
		assertEquals("[submitExtendData loginGameRole:{\"roleId\":\"7\"}]", Logs("UCGameSDK").toString());
	}
	
	@Test
	public void ChangeAccount()
	{
		activity.InitPlatformSDK();
		activity.BeginLoginPlatform();
		String sid = sdk.getSid();
		activity.ChangeAccount();
		// Logout answers code 0, then a new login makes a fresh sid; entry 2 comes after init's
		// answer and the first login's.
		assertTrue(Logs("tankbaselib").contains("uc log out complate:0"));
		assertNotEquals(sid, sdk.getSid());
		assertEquals("PlatformSDK.OnPlatformLoginComplate:" + sdk.getSid(), Logs("Unity").get(2));
	}
	
	@Test
	public void BeginBuy()
	{
		activity.BeginBuy("bill-7", "gold pack", 600);
		sdk.setPaid(true);
		activity.BeginBuy("bill-8", "gold pack", 600);
		List<String> game = Logs("Unity");
		// Unpaid, the stub answers -500; paid, it builds the order id from its counter and echoes
		// amount 600.
		assertEquals("PlatformSDK.OnBuyComplate:buy not success,code:-500", game.get(0));
		assertTrue(game.get(1).matches("PlatformSDK.OnBuyComplate:buy success,id:order-\\d+,amount: 600"));
	}
	
	@Test
	public void ExitGame()
	{
		activity.ExitGame();
		assertTrue(activity.isFinishing());
		assertEquals("[exitSDK]", Logs("UCGameSDK").toString());
		// Destroying the activity hides the float button and exits the SDK a second time.
		controller.pause().stop().destroy();
		assertEquals("[exitSDK, showFloatButton 1,50 visible:false, exitSDK]", Logs("UCGameSDK").toString());
	}
}
