// Stand-in for the share/sign-in SDK, which no registry serves: only the members the app calls.
package cn.sharesdk.wechat.friends;

public class Wechat {

	public static final String NAME = "Wechat";
}
