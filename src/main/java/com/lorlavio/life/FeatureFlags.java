/*
 * Holds one constant, always-on boolean flag for the application package.
 */
package com.lorlavio.life;

public final class FeatureFlags {

	public static final boolean enabled = true;
}
