/*
 * Empties the app's private cache, databases, shared_prefs and files directories, plus the
 * external cache when storage is mounted. All of this runs through one recursive helper that
 * deletes every entry inside a directory but keeps the directory itself. clearAll does the same
 * work in a different order and then clears any extra paths it is given.
 */
package com.lorlavio.life.logic;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheCleaner {
	/**
	 * 清除所有缓存
	 * 
	 * @param context
	 */
	public static void clearAllCaches(Context context) {
		clearCacheDir(context);
		clearDatabases(context);
		clearSharedPrefs(context);
		clearFilesDir(context);
		clearExternalCache(context);
	}

	/**
	 * 清除缓存目录
	 * 
	 * @param context
	 */
	public static void clearCacheDir(Context context) {
		clearDirectoryContents(context.getCacheDir());
	}

	/**
	 * 清除数据库
	 * 
	 * @param context
	 */
	public static void clearDatabases(Context context) {
		clearDirectoryContents(new File(context.getApplicationInfo().dataDir + "/databases"));
	}

	/**
	 * 清除shared_prefs
	 * 
	 * @param context
	 */
	public static void clearSharedPrefs(Context context) {
		clearDirectoryContents(new File(context.getApplicationInfo().dataDir + "/shared_prefs"));
	}

	/**
	 * 清除文件目录
	 * 
	 * @param context
	 */
	public static void clearFilesDir(Context context) {
		clearDirectoryContents(context.getFilesDir());
	}

	/**
	 * 清除外部存储的Android/data/<application package>/cache/目录
	 * 
	 * @param context
	 */
	public static void clearExternalCache(Context context) {
		// Skipped unless external storage reports the MEDIA_MOUNTED state.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			clearDirectoryContents(context.getExternalCacheDir());
		}
	}

	/**
	 * 删除数据库
	 * 
	 * @param context
	 * @param dbName
	 */
	public static void deleteDatabase(Context context, String dbName) {
		context.deleteDatabase(dbName);
	}

	/**
	 * 根据路径删除
	 * 
	 * @param path
	 */
	public static void clearPath(String path) {
		clearDirectoryContents(new File(path));
	}

	/**
	 * 清除全部缓存
	 * 
	 * @param context
	 * @param paths
	 *            路径数组
	 */
	@SuppressWarnings("unused")
	public static void clearAll(Context context, String... paths) {
		clearCacheDir(context);
		clearExternalCache(context);
		clearDatabases(context);
		clearSharedPrefs(context);
		clearFilesDir(context);

		// With no extra paths the varargs array is empty and the loop does nothing.
		for (String path : paths) {
			clearPath(path);
		}
	}

	/**
	 * Recurses into each child before deleting it, so subdirectories are emptied first. A null,
	 * missing or non-directory argument is left alone, and failed deletes are ignored.
	 */
	private static void clearDirectoryContents(File directory) {
		if (directory != null && directory.exists() && directory.isDirectory()) {
			for (File child : directory.listFiles()) {
				clearDirectoryContents(child);
				child.delete();
			}
		}
	}
}
