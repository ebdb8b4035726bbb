/*
 * Connects the game's base activity to the UC game SDK and reports each SDK result back to Unity
 * through CallUnity events: OnInitPlatformComplate, OnPlatformLoginComplate and OnBuyComplate.
 * InitPlatformSDK sets orientation, login style and game parameters, then registers the logout
 * listener and calls initSDK on the UI thread. A login with status 0 creates the float button
 * once, guarded by _isInited, and then passes the session id to Unity. ChangeAccount logs out
 * before the base class runs, and onDestroy hides the float button and exits the SDK.
 */
package com.ralbelia.tstank;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.ralbelia.tankbaselib.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
	/**
	 * Set after the first attempt to create and show the float button, even if those calls threw,
	 * because their exceptions are only printed. Nothing resets it, so a later successful login
	 * skips the button.
	 */
	private boolean _isInited = false;	
	
	/**
	 * Runs inside the login callback on status 0, before the session id is checked, so the button
	 * appears even when the sid turns out to be empty.
	 */
	void initFloatButton()
	{
		if(!_isInited)
		{
			try {
				UCGameSDK.defaultSDK().createFloatButton(MainActivity.this, new UCCallbackListener<String>(){
					@Override
					public void callback(int stateCode, String stateInfo){
							UnityLog("sdk open state changed:"+
									"arg0\uff1a" + stateCode +
									" ,arg1\uff1a" + stateInfo);
					}});
			} catch (UCCallbackListenerNullException e1) {
				e1.printStackTrace();
			} catch (UCFloatButtonCreateException e1) {
				e1.printStackTrace();
			}
			
			// Has its own try, so the show call still runs when createFloatButton threw.
			try {
				UCGameSDK.defaultSDK().showFloatButton(this, 100, 50, true);
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			}
			
			_isInited = true;
		}
	}
	
	@Override
	public int GetSDKPlatformID()
	{
		return 2004;
	}
	
	@Override
	public void InitPlatformSDK()
	{
		// Base setup runs first; the SDK settings below are applied synchronously, while listener
		// registration and initSDK wait for the posted runnable.
		super.InitPlatformSDK();
		
		UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
		UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

		final GameParamInfo gameParamInfo = new GameParamInfo();
		gameParamInfo.setFeatureSwitch(new FeatureSwitch(true, false));
		gameParamInfo.setGameId(578889);
		
		this.runOnUiThread(new Runnable() {
			@Override
			public void run(){
				try {
					// Registered in the same runnable before initSDK, so the listener is in place
					// before init starts.
					UCGameSDK.defaultSDK().setLogoutNotifyListener(
							new UCCallbackListener<String>() {

					            @Override
					            public void callback(int statuscode, String data) {
					            	UnityLog("uc log out complate:" + statuscode);
									
					            }
					        });
				} catch (UCCallbackListenerNullException e1) {
					e1.printStackTrace();
				}
				
				try {
					UCGameSDK.defaultSDK().initSDK(MainActivity.this, UCLogLevel.ERROR, false, gameParamInfo, new UCCallbackListener<String>() {  
					    @Override
					    public void callback(int statuscode, String data) {
							UnityLog("initSDK:"+statuscode);
					        // Sent whatever statuscode is, so Unity proceeds even after a failed
					        // init; only the log records the code.
					        CallUnity("OnInitPlatformComplate", "");
					    }
					});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}	
			}
		});
	}
	
	@Override
	public void BeginLoginPlatform() 
	{
		super.BeginLoginPlatform();
		
		this.runOnUiThread(new Runnable() {
			@Override
			public void run(){
				try {				
					UCGameSDK.defaultSDK().login(MainActivity.this, new UCCallbackListener<String>() {

				        @Override
				        public void callback(int statusCode, String data) {
				        	UnityLog("uc login complate:---paramInt:" + statusCode + "," +data);		            
				            // Example: status 0 with sid "abc" sends "abc"; -600 with an existing
				            // sid sends nothing; status -1 sends an empty string.
				            switch (statusCode) {
					            case 0:
									{
										UnityLog("login success");
										initFloatButton();
										UnityLog("login init button success");
					 	                String sid = UCGameSDK.defaultSDK().getSid();
					 	               UnityLog("login sid----" + sid); 
										// Unity gets a session id only when the status is 0 and it is
										// non-empty. A failed login sends an empty one.
										if(null == sid || sid.length() == 0)
										{
											UnityLog("sid is null or empty!");										
										}
										else
										{
											CallUnity("OnPlatformLoginComplate", sid);
										}
					                    break;
									}
				                // With -600 Unity hears of it only when no session id exists.
				                case -600:
				                    {
										String sid = UCGameSDK.defaultSDK().getSid();
										if(null == sid || sid.length() == 0)
										{
											UnityLog("uc login \u5931\u8d25:");										
											CallUnity("OnPlatformLoginComplate", "");
										}
				                    }
				                    
				                    break;
				                // Any other status, like -600 without a sid, reports an empty
				                // session id to Unity.
				                default:
				                	UnityLog("uc login faild ,code:" + statusCode +"," +data);
				                	CallUnity("OnPlatformLoginComplate", "");
				                	break;
				            }
				        }
					});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}	
	
	@Override
	public void OnLoginComplate(String loginInfo)
	{
		super.OnLoginComplate(loginInfo);		
		
        try {
			// loginInfo must be a JSON object string; if parsing fails, the trace is printed and
			// nothing is submitted, though the base handling has already run.
			JSONObject obj = new JSONObject(loginInfo);
			
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", obj);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
	
	@Override
	public void ChangeAccount() 
	{
        try {
			// Logout comes before the base account change; if it throws, super.ChangeAccount still
			// runs.
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
        super.ChangeAccount();
	}
	
	/**
	 * Unlike init and login, the pay call is made directly on the calling thread; billID becomes
	 * the CP transaction number.
	 */
	public void BeginBuy(String billID, String customInfo, int amount)
	{
        final PaymentInfo payInfo = new PaymentInfo();
        payInfo.setCustomInfo(customInfo);
        payInfo.setAmount(amount);
        payInfo.setTransactionNumCP(billID);

        try {
			UCGameSDK.defaultSDK().pay(this, payInfo, new UCCallbackListener<OrderInfo>() {
				   @Override
				public void callback(int statusCode, OrderInfo orderInfo) {
				        if (statusCode == 0) {
				            // With status 0 and a null order, no OnBuyComplate message is sent at
				            // all.
				            if (orderInfo != null) {
				            	CallUnity("OnBuyComplate", "buy success,id:"+ orderInfo.getOrderId() + ",amount: " + orderInfo.getOrderAmount());
				            }

				        } else {
				        	// Example: status -1 sends "buy not success,code:-1".
				        	CallUnity("OnBuyComplate", "buy not success,code:"+ statusCode);
				        }
				   }
				});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void ExitGame() 
	{
		super.ExitGame();
		
        // The base exit runs first; exitSDK is then posted to the UI thread.
        this.runOnUiThread(new Runnable() {
			@Override
			public void run(){
	            UCGameSDK.defaultSDK().exitSDK();
			}
        });
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
        try {
			// Passes false as the last argument, where the login path passes true, before the SDK
			// exits.
			UCGameSDK.defaultSDK().showFloatButton(this, 1, 50, false);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
        
        // Called directly here, not through runOnUiThread as in ExitGame.
        UCGameSDK.defaultSDK().exitSDK();
    }	
}
