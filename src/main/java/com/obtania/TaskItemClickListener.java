/*
 * Handles a tap on a task row. It moves the highlight to that row, builds the action popup on
 * first use, sets up the done item from the task's skip state and next time, and shows the popup
 * near the finger. Placement uses touchX from PopupTouchListener and the row's screen position to
 * choose one of four corners.
 */
package com.obtania;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.obtania.scheduler.TaskSkipStore;
import com.obtania.util.DensityUtil;
import com.obtania.widget.QuickActionItem;
import com.obtania.widget.QuickActionPopup;
import com.obtania.widget.QuickPopupWindowDivider;

final class TaskItemClickListener implements AdapterView.OnItemClickListener {
	final Main activity;

	TaskItemClickListener(Main parent) {
		this.activity = parent;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The previous row is unhighlighted using the old index before that index is overwritten.
		if (this.activity.selectedTaskId != null) {
			this.activity.taskAdapter.getItemAt(this.activity.selectedIndex).put(
					"selected", false);
		}

		this.activity.selectedIndex = position;
		this.activity.selectedTaskId = (String) this.activity.taskAdapter
				.getItemAt(this.activity.selectedIndex).get("id");
		this.activity.taskAdapter.getItemAt(this.activity.selectedIndex)
				.put("selected", true);
		this.activity.taskAdapter.notifyDataSetChanged();

		// The popup is built once and reused. doneItem and popupDivider are kept in fields because
		// later clicks hide or retitle them.
		if (this.activity.popupMenu == null) {
			this.activity.popupMenu = new QuickActionPopup(this.activity);
			this.activity.popupMenu.addItem(new QuickActionItem(
					this.activity, this.activity.getString(R.string.edit),
					this.activity.editTaskListener));
			this.activity.popupMenu
					.addDivider(new QuickPopupWindowDivider(this.activity));
			this.activity.popupMenu.addItem(new QuickActionItem(
					this.activity, this.activity.getString(R.string.delete),
					this.activity.deleteTaskListener));
			this.activity.popupMenu
					.addDivider(new QuickPopupWindowDivider(this.activity));
			this.activity.popupMenu.addItem(new QuickActionItem(
					this.activity, this.activity.getString(R.string.execute_now),
					this.activity.runTaskNowListener));
			this.activity.popupDivider = new QuickPopupWindowDivider(this.activity);
			this.activity.doneItem = new QuickActionItem(
					this.activity, this.activity.getString(R.string.task_done),
					this.activity.popupDoneListener);
			this.activity.popupMenu.addDivider(this.activity.popupDivider);
			this.activity.popupMenu.addItem(this.activity.doneItem);
		}

		// Each click resets to the four-item layout, since an earlier click may have hidden the
		// done item.
		this.activity.doneItem.setVisibility(QuickActionItem.VISIBLE);
		this.activity.popupDivider.setVisibility(View.VISIBLE);
		this.activity.popupItemCount = 4.0F;
		this.activity.popupYOffset = this.activity.fourItemPopupHeight;
		this.activity.popupXOffset = this.activity.popupWidth;
		String taskId = this.activity.selectedTaskId;
		// A skip whose stored time has passed is cleared here, so the item reads "done" again. For
		// example, a skip time one minute in the past resets the flag to false.
		boolean taskSkipped = this.activity
				.getSharedPreferences("taskConfigTitle",
						Context.MODE_PRIVATE)
				.getBoolean("taskConfigSkipPre" + taskId, false);
		if (taskSkipped) {
			long taskSkipTime = TaskSkipStore.getTaskSkipTime(activity, taskId);
			if (taskSkipTime < System.currentTimeMillis()) {
				TaskSkipStore.setTaskSkip(activity, taskId, false, 0);
				taskSkipped = false;
			}
		}
		// There are three cases. A skipped task shows "undone". A task with no next time (0) hides
		// the done item and uses the three-item height. Any other task shows "done".
		if (taskSkipped) {
			this.activity.doneItem.setTitle(this.activity
					.getString(R.string.task_undone));
		} else if ((Long) this.activity.taskAdapter.getItemAt(
				this.activity.selectedIndex).get("nextTime") == 0) {
			this.activity.doneItem.setVisibility(QuickActionItem.GONE);
			this.activity.popupDivider.setVisibility(QuickPopupWindowDivider.GONE);
			this.activity.popupItemCount = 3.0F;
			this.activity.popupYOffset = this.activity.threeItemPopupHeight;
		} else {
			this.activity.doneItem.setTitle(this.activity
					.getString(R.string.task_done));
		}

		int[] location = new int[2];
		view.getLocationOnScreen(location);
		this.activity.popupMenu.setTouchable(true);
		this.activity.popupMenu.setOutsideTouchable(true);
		// A touch in the left three quarters of the screen opens the popup to the right of the
		// finger; other touches shift it left by popupXOffset. For example, on a 1080 px wide
		// screen the limit is 810, so touchX 700 opens rightwards.
		if (this.activity.touchX <= this.activity.getResources().getDisplayMetrics()
				.widthPixels * 3 / 4.0F) {
			// A row ending in the top three fifths of the screen gets the popup just below it (y
			// offset -15). Lower rows get it above, raised by the row height plus the popup
			// height, minus 15.
			if (location[1] + view.getHeight() <= DensityUtil.getScreenHeight(this.activity) * 3 / 5.0F) {
				this.activity.popupMenu
						.setAnimationStyle(R.style.QuickPopupWindowAnimationRightTop);
				// Subtracting location[0] turns the raw touch x into an offset from the row's left
				// edge.
				this.activity.popupMenu.showAsDropDown(view,
						(int) (this.activity.touchX - location[0]), -15);
			} else {
				this.activity.popupMenu
						.setAnimationStyle(R.style.QuickPopupWindowAnimationRightBottom);
				// For example, with a row height of 120 and a four-item height of 274, the y
				// offset is 15 - 394 = -379.
				this.activity.popupMenu
						.showAsDropDown(
								view,
								(int) (this.activity.touchX - location[0]),
								15 - (int) (view.getHeight() + this.activity.popupYOffset));
			}
		} else if (location[1] + view.getHeight() <= DensityUtil.getScreenHeight(this.activity) * 3 / 5.0F) {
			this.activity.popupMenu
					.setAnimationStyle(R.style.QuickPopupWindowAnimationLeftTop);
			this.activity.popupMenu.showAsDropDown(view, (int) (this.activity.touchX
					- location[0])
					- (int) this.activity.popupXOffset, -15);
		} else {
			this.activity.popupMenu
					.setAnimationStyle(R.style.QuickPopupWindowAnimationLeftBottom);
			this.activity.popupMenu.showAsDropDown(view, (int) (this.activity.touchX
					- location[0])
					- (int) this.activity.popupXOffset,
					15 - (int) (view.getHeight() + this.activity.popupYOffset));
		}
	}
}
