// Stand-in for the share/sign-in SDK, which no registry serves: only the members the app calls.
// Nobody is signed in: a platform asked for a profile answers onCancel, unless a test's own call
// gave it an account with setAccount.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

	public static final int ACTION_USER_INFOR = 8;

	private final String name;
	private PlatformActionListener listener;
	private HashMap<String, Object> account;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Only a test's own call signs a platform in, with that profile. */
	public void setAccount(HashMap<String, Object> profile) {
		this.account = profile;
	}

	public HashMap<String, Object> getAccount() {
		return account;
	}

	public boolean isAuthValid() {
		return account != null;
	}

	public void removeAccount() {
		account = null;
	}

	/** Asks for the signed-in user's profile, answering on the listener. */
	public void showUser(String user) {
		if (account == null) {
			listener.onCancel(this, ACTION_USER_INFOR);
		} else {
			listener.onComplete(this, ACTION_USER_INFOR, account);
		}
	}
}
