/*
 * Runnable wrapper that calls downloadApk on the given service when run.
 */
package com.lorlavio.life.update;

class ServiceTaskRunnable implements Runnable {
	final ApkDownloadService service;

	ServiceTaskRunnable(ApkDownloadService service) {
		this.service = service;
	}

	public void run() {
		service.downloadApk();
	}
}
