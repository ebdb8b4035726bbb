// Stand-in for the UC game SDK (sign-in and billing), not rebuilt.
package cn.uc.gamesdk.info;

public class GameParamInfo {
	/**
	 * Both setters drop their value here, unlike the SDK's GameParamInfo.
	 */
	public void setFeatureSwitch(FeatureSwitch featureSwitch) {}
	public void setGameId(int gameId) {}
}
