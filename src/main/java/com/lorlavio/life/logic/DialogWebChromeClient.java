/*
 * Replaces the page's JavaScript alert, confirm and prompt, and its location requests, with native
 * AlertDialogs. File-input requests are forwarded to a FileChooserCallback supplied by the host.
 * Small listener classes settle each JsResult from the buttons or from cancellation, and the three
 * JavaScript dialogs consume all key events. The context must be an Activity, since its layout
 * inflater is reached through a cast.
 */
package com.lorlavio.life.logic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlavio.life.R;

public class DialogWebChromeClient extends WebChromeClient {

	private Context context;

	public DialogWebChromeClient(Context context, FileChooserCallback fileCb) {

		this.context = context;
		// Must be non-null once a page opens a file input, since openFileChooser calls it
		// directly.
		this.fileChooserCallback = fileCb;
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		fileChooserCallback.onFileChosen(uploadMsg, acceptType);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		// Without an accept type, the callback receives an empty string.
		openFileChooser(uploadMsg, "");
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		// The capture hint is dropped.
		openFileChooser(uploadMsg, acceptType);
	}

	@Override
	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
		return super.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

		// 对话框标题固定
		View dialogTitleView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialoghead, null);
		TextView msgView = dialogTitleView.findViewById(R.id.message);
		msgView.setText(message.trim());
		builder.setView(dialogTitleView);

		builder.setPositiveButton("确定", null);
		// 不提供返回键功能
		builder.setOnKeyListener(new JsAlertKeyListener(this));
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
		// The result is confirmed straight after show(), so the page's alert() returns without
		// waiting for OK.
		result.confirm();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

		// 对话框标题固定
		View dialogTitleView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialoghead, null);
		TextView msgView = dialogTitleView.findViewById(R.id.message);
		msgView.setText(message.trim());
		builder.setView(dialogTitleView);

		// OK confirms, so the page's confirm() returns true; the neutral button and any cancel of
		// the dialog call cancel, which gives false.
		builder.setPositiveButton("确定", new JsConfirmOkListener(this, result)).setNeutralButton("取消", new JsConfirmCancelListener(this, result));
		builder.setOnCancelListener(new JsConfirmDismissListener(this, result));
		builder.setOnKeyListener(new JsConfirmKeyListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
		// Returning true tells the WebView that this client shows the dialog and will settle the
		// result.
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

		// 对话框标题固定
		View dialogTitleView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialoghead, null);
		TextView msgView = dialogTitleView.findViewById(R.id.message);
		msgView.setText(message.trim());
		// Unlike alert and confirm, the message view becomes the custom title, which leaves the
		// body free for the input field.
		builder.setCustomTitle(dialogTitleView);

		final EditText input = new EditText(view.getContext());
		input.setSingleLine();
		input.setText(defaultValue);
		builder.setView(input);

		// OK confirms with the field's text; the neutral button and a dialog cancel call cancel,
		// so the page's prompt() returns null.
		builder.setPositiveButton("确定", new JsPromptOkListener(this, result, input)).setNeutralButton("取消", new JsPromptCancelListener(this, result));
		// JsConfirmDismissListener is reused here because JsPromptResult is a JsResult.
		builder.setOnCancelListener(new JsConfirmDismissListener(this, result));
		builder.setOnKeyListener(new JsPromptKeyListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
		return true;

	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only the 100 percent update reaches the base class; earlier updates are dropped.
		if (newProgress == 100) {
			super.onProgressChanged(view, newProgress);
		}

	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(origin + " 请求获取您的位置信息");
		builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The third argument is false, so the choice is not retained and the same origin
				// is asked again next time.
				callback.invoke(origin, true, false);
			}
		});
		builder.setNeutralButton("拒绝", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callback.invoke(origin, false, false);
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling the dialog counts as a refusal.
				callback.invoke(origin, false, false);
			}
		});
		builder.create().show();
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onRequestFocus(WebView view) {
		super.onRequestFocus(view);

	}

	/**
	 * 文件上传控件选中的回调接口
	 */
	private FileChooserCallback fileChooserCallback;

	/**
	 * Implemented by the host to receive the upload callback and the accept type for each file
	 * input the page opens.
	 */
	public static interface FileChooserCallback {

		public void onFileChosen(ValueCallback<Uri> uploadMsg, String acceptType);

	}
}
