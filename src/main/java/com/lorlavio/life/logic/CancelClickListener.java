/*
 * Handles a click on the chooser's cancel text by passing the builder's dialog to the builder's
 * cancel listener, without dismissing the dialog.
 */
package com.lorlavio.life.logic;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorlavio.life.logic.AlertChooser.Builder;

class CancelClickListener implements OnClickListener {

	final Builder builder;

	CancelClickListener(Builder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.cancelListener.onChosen(builder.chooser);
	}

}
