/*
 * Runs emoji processing on text typed into an EditText. onTextChanged processes each inserted
 * range once the processor can, and otherwise registers one init callback with it for later.
 * reprocess runs the processor over the whole text of an attached EditText and puts the selection
 * back afterwards.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    /**
     * Created on the first edit that needs it and reused for every later one.
     */
    public EditTextInitCallback spanWatcher;

    public EmojiTextWatcher(EditText editText2) {
        this.editText = editText2;
        this.enabled = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText2 = this.editText;
        // Skips layout previews, a disabled watcher, a missing processor, edits that remove more
        // than they insert (before > count) and text that is not Spannable.
        if (!editText2.isInEditMode() && this.enabled && EmojiProcessor.instance != null && before <= count && (charSequence instanceof Spannable)) {
            // Load state 1 processes only the inserted range start to start+count; states 0 and 3
            // register the init callback; any other state does nothing.
            int emojiReplaceStrategy = EmojiProcessor.get().getLoadState();
            if (emojiReplaceStrategy != 0) {
                if (emojiReplaceStrategy == 1) {
                    EmojiProcessor.get().process((Spannable) charSequence, start, start + count);
                    return;
                }
                if (emojiReplaceStrategy != 3) {
                    return;
                }
            }
            EditTextInitCallback callback = this.spanWatcher;
            if (callback == null) {
                EditTextInitCallback created = new EditTextInitCallback(editText2);
                this.spanWatcher = created;
                callback = created;
            }
            EmojiProcessor.get().registerInitCallback(callback);
        }
    }

    public static void reprocess(EditText editText2, int emojiReplaceStrategy) {
        // Only strategy 1 on a view attached to a window does anything.
        if (emojiReplaceStrategy == 1 && editText2 != null && editText2.isAttachedToWindow()) {
            Editable editable = editText2.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiProcessor processor = EmojiProcessor.get();
            int i = 0;
            // A null editable leaves the length at 0, so process gets the empty range 0 to 0.
            if (editable != null) {
                processor.getClass();
                i = editable.length();
            }
            processor.process(editable, 0, i);
            // The selection read before processing is applied again: both ends valid gives a
            // range, one valid end places the cursor there, and neither leaves the selection
            // alone.
            if (selectionStart < 0 || selectionEnd < 0) {
                if (selectionStart >= 0) {
                    Selection.setSelection(editable, selectionStart);
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionEnd);
                }
            } else {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            }
        }
    }
}
