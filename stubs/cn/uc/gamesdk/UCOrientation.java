// Stand-in for the UC game SDK (sign-in and billing), not rebuilt.
package cn.uc.gamesdk;

public enum UCOrientation {
	/**
	 * One constant here; the SDK's enum has others too.
	 */
	LANDSCAPE
}
