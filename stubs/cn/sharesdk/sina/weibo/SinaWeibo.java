// Stand-in for the share/sign-in SDK, which no registry serves: only the members the app calls.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

	public static final String NAME = "SinaWeibo";
}
