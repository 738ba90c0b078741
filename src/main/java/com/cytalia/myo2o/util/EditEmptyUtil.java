/*
 * Keeps whitespace out of an EditText. setTextWatcher attaches a watcher that saves the text
 * before each edit and, if an inserted character is whitespace, puts the saved text back. The
 * resetText flag marks that restoring setText so the change callbacks it causes are passed over.
 */
package com.cytalia.myo2o.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class EditEmptyUtil {
	EditText editText;
	String tmp;
	boolean resetText;

	public EditEmptyUtil(EditText editText) {
		this.editText = editText;
	}

	public void setTextWatcher() {
		editText.addTextChangedListener(watcher);
	}

	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// Skips saving during the restoring setText, so tmp keeps the text from before the
			// rejected edit.
			if (!resetText) {
				tmp = s.toString();
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			try {
				if (!resetText) {
					if (count != 0) {
						// Reads the inserted characters from the start of the changed range.
						CharSequence c = s.subSequence(start, start
								+ count);
						char[] cc = c.toString().toCharArray();

						for (int i = 0; i < count; i++) {
							String str = String.valueOf(cc[i]);
							// Trimming a single whitespace character leaves an empty string, which
							// fails the one-non-space pattern and takes the restore branch.
							if (str.toString().trim()
									.matches("^[^\\s]$")) {
								Log.e("", c.toString() + "中 第" + i + "个字 是\""
										+ str + "\"不是空格");
								resetText = false;
							} else {
								// Whitespace entered: restore the previous text
								resetText = true;
								editText.setText(tmp);
								editText.invalidate();
								editText.setSelection(tmp.length());
							}
						}
					}
				} else {
					// Reached on the callback caused by the restoring setText; clearing the flag
					// turns checking back on for the next edit.
					resetText = false;
				}
			} catch (IndexOutOfBoundsException e) {

			}
		}
	};
}
