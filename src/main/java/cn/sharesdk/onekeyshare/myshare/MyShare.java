/*
 * Builds a fresh OnekeyShare on each create call from the title, text, link, image link, site name
 * and site link, then shows it on the Context kept since construction, so nothing carries over
 * between calls.
 */
package cn.sharesdk.onekeyshare.myshare;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 一键分享
 */
public class MyShare {

	private final Context context;

	public MyShare(Context context) {
		this.context = context;
	}

	public void create(String title, String text, String url, String picUrl, String source, String siteUrl) {
		OnekeyShare share = new OnekeyShare();
		share.setTitle(title);
		share.setText(text);
		share.setUrl(url);
		share.setImageUrl(picUrl);
		share.setSite(source);
		share.setSiteUrl(siteUrl);
		share.show(context);
	}
}
