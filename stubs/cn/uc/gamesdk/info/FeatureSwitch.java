// Stand-in for the UC game SDK (sign-in and billing), not rebuilt.
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	/**
	 * Both flags are dropped here; the SDK's FeatureSwitch keeps them.
	 */
	public FeatureSwitch(boolean first, boolean second) {}
}
