// Stand-in for the share/sign-in SDK, which no registry serves: only the members the app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {

	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	/** One platform per name, kept for the process. */
	public static synchronized Platform getPlatform(String name) {
		Platform platform = platforms.get(name);
		if (platform == null) {
			platform = new Platform(name);
			platforms.put(name, platform);
		}
		return platform;
	}
}
