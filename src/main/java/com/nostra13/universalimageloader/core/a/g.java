package com.nostra13.universalimageloader.core.a;

/**
 *  Where a displayed bitmap was loaded from
 */
public enum g {
	NETWORK, DISC_CACHE, MEMORY_CACHE
}
