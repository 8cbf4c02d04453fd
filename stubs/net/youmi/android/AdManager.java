// Stand-in for the Youmi ad SDK, which no registry serves: an ad service is not rebuilt.
// It holds only the call that ji makes, and shows no ads.
package net.youmi.android;

public class AdManager {
	public static void init(String appId, String appSecret, int refreshInterval, boolean testMode, String version) {
	}
}
