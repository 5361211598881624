/*
 * Shows a dialog pinned to the bottom of the screen, with an optional title, a column of clickable
 * text items and an optional cancel text, all assembled by the nested Builder. The Builder makes
 * the dialog up front and gathers settings into fields and parallel lists. Its create() method
 * inflates the layout, fills it and installs it on that same dialog, and show() runs create() and
 * then displays it. onCreate sizes the window to the screen width less a margin on each side. Item
 * and cancel clicks go through ItemClickListener and CancelClickListener, which hand this dialog
 * to an OnChooseListener and never dismiss it themselves.
 */
package com.lorlavio.life.logic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlavio.life.R;

import java.util.ArrayList;

/**
 * 弹出框选择：自定义
 * 
 */
@SuppressLint("InflateParams")
public class AlertChooser extends Dialog {

	/**
	 * Used in onCreate for sizing; because getScreenWidth casts it, it has to be an Activity.
	 */
	private Context context;

	/**
	 * 使用默认Theme
	 * 
	 * @param context
	 */
	public AlertChooser(Context context) {
		super(context, R.style.AlertChooser);
		this.context = context;
	}

	/**
	 * 指定弹出框的Theme
	 * 
	 * @param context
	 * @param theme
	 */
	protected AlertChooser(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// There is a 15dp margin on each side: at density 2.0 that is 30px, so a 1080px-wide
		// screen gives a width of 1080 - 60 = 1020px.
		int marginLR = dipToPx(context, 15);
		lp.width = getScreenWidth(context) - marginLR * 2;
		lp.gravity = Gravity.BOTTOM;
		// With bottom gravity this lifts the window 20 raw pixels, not dip, above the bottom edge.
		lp.y = 20;
		dialogWindow.setAttributes(lp);
	}

	/**
	 * 根据手机的分辨率从dip 的单位 转成为px
	 */
	public static int dipToPx(Context context, float dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 15dp at
		// density 1.5 is 22.5 + 0.5 = 23px.
		return (int) (dip * scale + 0.5f);
	}

	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		// Fills the metrics from the default display; the cast on the next line throws
		// ClassCastException if context is not an Activity.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * 选择器的监听
	 * 
	 */
	public interface OnChooseListener {
		/**
		 * 选择时回调
		 * 
		 * @param dialog
		 */
		void onChosen(DialogInterface dialog);
	}

	/**
	 * Builder
	 * 
	 */
	public static class Builder {
		/**
		 * Made by both constructors and returned by create(); it is package-visible so the click
		 * listeners can pass it to callbacks.
		 */
		AlertChooser chooser;
		private Context context;

		private CharSequence title;
		/**
		 * The dialog is cancelable by default, while cancelling on an outside touch stays off
		 * unless set.
		 */
		private boolean cancelable = true;
		private boolean cancelOnTouchOutside;

		private CharSequence cancelText;
		/**
		 * Package-visible because CancelClickListener reads it when the cancel text is clicked,
		 * not when the listener is made.
		 */
		OnChooseListener cancelListener;

		/**
		 * Parallel lists kept in step by addItem: the text at index i belongs to the listener at
		 * index i, which may be null.
		 */
		private ArrayList<CharSequence> itemTexts;
		private ArrayList<OnChooseListener> itemListeners;

		/**
		 * 创建器
		 * 
		 * @param context
		 */
		public Builder(Context context) {
			chooser = new AlertChooser(context);
			this.context = context;
			initLists();
		}

		/**
		 * 创建器,指定弹出框的Theme
		 * 
		 * @param context
		 * @param theme
		 */
		public Builder(Context context, int theme) {
			chooser = new AlertChooser(context, theme);
			this.context = context;
			initLists();
		}

		private void initLists() {
			itemTexts = new ArrayList<CharSequence>();
			itemListeners = new ArrayList<OnChooseListener>();
		}

		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder setTitle(int srcId) {
			// Resolves the string at once from the context's resources; the other resource-id
			// overloads below do the same.
			this.title = context.getResources().getString(srcId);
			return this;
		}

		/**
		 * 添加项目
		 * 
		 * @param item
		 *            要显示的文本
		 * @param listener
		 *            点击时监听，也可为空，如果为空表示不需设置监听
		 * @return
		 */
		public Builder addItem(CharSequence item, OnChooseListener listener) {
			itemTexts.add(item);
			itemListeners.add(listener);
			return this;
		}

		/**
		 * 添加项目
		 * 
		 * @param srcId
		 *            要显示的文本的资源id
		 * @param listener
		 *            点击时监听，也可为空，如果为空表示不需设置监听
		 * @return
		 */
		public Builder addItem(int srcId, OnChooseListener listener) {
			itemTexts.add(context.getResources().getString(srcId));
			itemListeners.add(listener);
			return this;
		}

		/**
		 * 添加取消按钮
		 * 
		 * @param text
		 * @param listener
		 * @return
		 */
		public Builder setCancelButton(CharSequence text, OnChooseListener listener) {
			this.cancelText = text;
			this.cancelListener = listener;
			return this;
		}

		/**
		 * 添加取消按钮
		 * 
		 * @param srcId
		 * @param listener
		 * @return
		 */
		public Builder setCancelButton(int srcId, OnChooseListener listener) {
			this.cancelText = context.getResources().getString(srcId);
			this.cancelListener = listener;
			return this;
		}

		/**
		 * 设置能否cancel
		 * 
		 * @param flag
		 * @return
		 */
		public Builder setCancelable(boolean flag) {
			cancelable = flag;
			return this;
		}

		/**
		 * 设置点击外部能否cancel
		 * 
		 * @param flag
		 * @return
		 */
		public Builder setCanceledOnTouchOutside(boolean flag) {
			this.cancelOnTouchOutside = flag;
			return this;
		}

		/**
		 * 生成选择器
		 * 
		 * @return
		 */
		@SuppressWarnings("deprecation")
		public AlertChooser create() {
			if (null == chooser) {
				return null;
			}
			// 加载视图
			View layout = LayoutInflater.from(context).inflate(R.layout.fynn_alertchooser_normal, null);
			TextView tvTitle = layout.findViewById(R.id.title);
			TextView tvCancel = layout.findViewById(R.id.cancel);
			// The inflated layout must contain views with the ids title, cancel and content.
			LinearLayout ll = layout.findViewById(R.id.content);

			// A null title hides the title view rather than showing empty text.
			if (null != title) {
				tvTitle.setVisibility(View.VISIBLE);
				tvTitle.setText(title);
			} else {
				tvTitle.setVisibility(View.GONE);
			}
			if (null != cancelText) {
				tvCancel.setVisibility(View.VISIBLE);
				tvCancel.setText(cancelText);
				// 监听
				if (null != cancelListener) {
					// Only attached when a listener was given; without one the cancel text shows
					// but does nothing on click.
					tvCancel.setOnClickListener(new CancelClickListener(this));
				}
			} else {
				tvCancel.setVisibility(View.GONE);
			}

			// Each item adds two children to the content container, a one-pixel divider and then
			// its text, so n items give 2n views.
			if (!itemTexts.isEmpty()) {
				// 添加项目
				for (int i = 0; i < itemTexts.size(); i++) {
					CharSequence txt = itemTexts.get(i);
					OnChooseListener listener = itemListeners.get(i);

					// 横线
					View line = new View(context);
					LinearLayout.LayoutParams lineLlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
					line.setLayoutParams(lineLlp);
					line.setBackgroundColor(Color.parseColor("#DCDCDC"));

					// 项目
					TextView tv = new TextView(context);
					// Each row spans the full width at a fixed height of 40dp.
					LinearLayout.LayoutParams tvLlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 40));
					tv.setLayoutParams(tvLlp);
					tv.setGravity(Gravity.CENTER);
					tv.setClickable(true);
					tv.setText(txt);
					tv.setTextColor(Color.parseColor("#007FFF"));

					// 项目监听
					if (null != listener) {
						// A null listener leaves the row clickable with no handler, so pressing it
						// does nothing.
						tv.setOnClickListener(new ItemClickListener(this, listener));
					}
					// The last row gets the bottom background and every other row the middle one;
					// with three items, indexes 0 and 1 get middle and 2 gets bottom.
					if (itemTexts.size() == 1) {
						tv.setBackgroundResource(R.drawable.fynn_alertchooser_item_bottom_selector);
					} else if (i == itemTexts.size() - 1) {
						tv.setBackgroundResource(R.drawable.fynn_alertchooser_item_bottom_selector);
					} else {
						tv.setBackgroundResource(R.drawable.fynn_alertchooser_item_middle_selector);
					}
					int padding = dipToPx(context, 10);
					tv.setPadding(padding, padding, padding, padding);

					ll.addView(line);
					ll.addView(tv);
				}
			} else {
				// With no items the content container is hidden.
				ll.setVisibility(View.GONE);
			}

			// These settings are applied on every call, so calling create() again inflates a fresh
			// layout and sets it on the same dialog.
			chooser.setCancelable(cancelable);
			chooser.setCanceledOnTouchOutside(cancelOnTouchOutside);
			chooser.setContentView(layout);
			return chooser;
		}

		/**
		 * 方便使用
		 * 
		 * @return
		 */
		public AlertChooser show() {
			// Returns the same dialog that create() configured.
			create().show();
			return chooser;
		}
	}
}
