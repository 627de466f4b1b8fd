/*
 * Input callback for the name dialog: it stores the entered text as the name item's secondary
 * parameter and marks TaskSettings as modified.
 */
package com.obtania.task.view;

import com.obtania.widget.InputCallback;

final class TaskSettingsNameCallback implements InputCallback
{

	final TaskSettingsNameListener owner;

	TaskSettingsNameCallback(TaskSettingsNameListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onInput(String name)
	{
		owner.settings.nameItem.saveSecondaryParameter(name);
		owner.settings.markModified();
	}

}
