/*
 * Second-button callback that removes the row whose row id matches the clicked id from
 * TaskSettings: the id leaves taskIds, the row leaves taskItems and the list layout, and the
 * settings are marked modified.
 */
package com.obtania.task.view;

import com.obtania.task.view.widget.SecondButtonCallback;
import com.obtania.task.view.widget.NumberInputRow;

final class TaskSettingsRemoveListener implements SecondButtonCallback
{

	final TaskSettings settings;

	TaskSettingsRemoveListener(TaskSettings settings)
	{
		this.settings = settings;
	}

	@Override
	public final void onClick(int id)
	{
		NumberInputRow numberInputRow;

		for (int i = 0; i < settings.taskItems.size(); i++) {
			numberInputRow = settings.taskItems.get(i);
			if (numberInputRow.getRowId() == id) {
				// Integer.valueOf selects remove(Object), so this removes the id value and not the
				// element at index id.
				settings.taskIds.remove(Integer.valueOf(id));
				settings.taskItems.remove(numberInputRow);
				settings.taskListLayout.removeView(numberInputRow);
				settings.markModified();
				break;
			}
		}
	}

}
