/*
 * Stores the entered note in the media editor after rewriting characters, so the note can sit as
 * one entry in the saved parameter list. It then updates the note row.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.InputCallback;

final class NoteInputCallback implements InputCallback {

	@Override
	public final void onInput(String s) {
		parent.editor.note = s;
		// Replace separators and brackets so the note fits in the parameter list
		if (parent.editor.note != null && !parent.editor.note.equals("")) {
			parent.editor.note = parent.editor.note.replace(",", "，");
			parent.editor.note = parent.editor.note.replace("[", "{");
			parent.editor.note = parent.editor.note.replace("]", "}");
			// Spaces also become full-width commas; for example, "a b,c[d]" becomes "a，b，c{d}".
			parent.editor.note = parent.editor.note.replace(" ", "，");
		}
		parent.editor.noteItem.setSecondLine(parent.editor.note);
	}

	NoteInputCallback(NoteClickListener parent) {
		this.parent = parent;
	}

	final NoteClickListener parent;
}
