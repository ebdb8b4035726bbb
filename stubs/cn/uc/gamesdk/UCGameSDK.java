// Stand-in for the UC game SDK (sign-in and billing), not rebuilt: sessions and orders are made here.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {
	private static final UCGameSDK sdk = new UCGameSDK();
	private UCCallbackListener<String> logoutListener;
	private String sid;
	private int serial = 0;
	private int nextLoginCode = 0;
	private boolean paid = false;
	
	public static UCGameSDK defaultSDK() { return sdk; }
	
	// Only a test's own call sets these: the next login's code (-600: the player closed the
	// login window), and whether payments are paid
	public void setNextLoginCode(int code) { nextLoginCode = code; }
	public void setPaid(boolean paid) { this.paid = paid; }
	
	static void check(Object listener) throws UCCallbackListenerNullException
	{
		if(listener == null)
			throw new UCCallbackListenerNullException();
	}
	
	public void setOrientation(UCOrientation orientation) {}
	public void setLoginUISwitch(UCLoginFaceType faceType) {}
	
	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		check(listener);
		logoutListener = listener;
	}
	
	public void initSDK(Context ctx, UCLogLevel level, boolean debug, GameParamInfo info, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		check(listener);
		listener.callback(0, "");
	}
	
	/**
	 * Here login shows no window and answers at once; the UC SDK answers only after its login UI
	 * closes.
	 */
	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		check(listener);
		int code = nextLoginCode;
		nextLoginCode = 0;
		if(code == 0)
			sid = "sid-" + (++serial);
		listener.callback(code, "");
	}
	
	public String getSid() { return sid; }
	
	public void logout() throws UCCallbackListenerNullException
	{
		check(logoutListener);
		sid = null;
		logoutListener.callback(0, "");
	}
	
	/**
	 * No payment page opens here and the answer comes at once, unlike the UC SDK's pay.
	 */
	public void pay(Context ctx, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException
	{
		check(listener);
		if(paid)
			listener.callback(0, new OrderInfo("order-" + (++serial), info.getAmount()));
		else
			listener.callback(-500, null);
	}
	
	public void submitExtendData(String type, Object data)
	{
		Log.i("UCGameSDK", "submitExtendData " + type + ":" + data);
	}
	
	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException, UCFloatButtonCreateException
	{
		check(listener);
		Log.i("UCGameSDK", "createFloatButton");
	}
	
	public void showFloatButton(Activity activity, int x, int y, boolean visible) throws UCCallbackListenerNullException
	{
		Log.i("UCGameSDK", "showFloatButton " + x + "," + y + " visible:" + visible);
	}
	
	public void exitSDK()
	{
		sid = null;
		Log.i("UCGameSDK", "exitSDK");
	}
}
