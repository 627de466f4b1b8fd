/*
 * Opens a cancelable confirmation dialog that names the selected task. ConfirmDeleteListener
 * performs the deletion, and CancelDeleteListener only closes the dialog.
 */
package com.obtania;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class DeleteTaskListener implements View.OnClickListener {
	final Main main;

	DeleteTaskListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(View view) {
		// The title comes from the adapter row at Main's selectedIndex, so a valid selection must
		// exist before this runs.
		String title = (String) (main.taskAdapter.getItemAt(main.selectedIndex))
				.get("title");
		CustomDialog dialog = new CustomDialog(main);

		dialog.setTitleText(main.getString(R.string.main_delete_a_task));
		dialog.setContentText(main.getString(R.string.main_delete_a_task_message, title));
		dialog.setOkButton(main.getString(R.string.dialog_delete_button),
				new ConfirmDeleteListener(this, dialog));

		dialog.setCancelButton(main.getString(R.string.dialog_cancel_button),
				new CancelDeleteListener(this, dialog));

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
}
