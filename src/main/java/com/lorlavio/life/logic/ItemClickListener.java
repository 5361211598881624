/*
 * Handles a click on one chooser item by passing the builder's dialog to that item's listener
 * without dismissing it; AlertChooser creates it only for non-null listeners.
 */
package com.lorlavio.life.logic;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorlavio.life.logic.AlertChooser.Builder;
import com.lorlavio.life.logic.AlertChooser.OnChooseListener;

class ItemClickListener implements OnClickListener {

	final Builder builder;
	private final  OnChooseListener listener;
	ItemClickListener(Builder builder, OnChooseListener listener) {
		this.builder = builder;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onChosen(builder.chooser);
	}

}
