/*
 * Wraps a TextView's input connection so deletions can first be handled against the view's
 * editable text, and so the editor's extras report emoji metadata. The constructor writes the
 * metadata version and a false replace-all flag into the EditorInfo extras. It does so only when
 * EmojiRegistry has an instance whose getLoadState returns 1 and outAttrs is non-null.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class l90 extends InputConnectionWrapper {
    public final TextView textView;

    public l90(EditorInfo outAttrs, InputConnection wrapped, TextView textView) {
        super(wrapped, false);
        this.textView = textView;
        if (EmojiRegistry.instance != null) {
            EmojiRegistry registry = EmojiRegistry.get();
            if (registry.getLoadState() == 1) {
                if (outAttrs == null) {
                    return;
                }
                // Creates the Bundle when the editor supplied none, so the puts below have a
                // target.
                if (outAttrs.extras == null) {
                    outAttrs.extras = new Bundle();
                }
                EmojiRegistryHelper helper = registry.helper;
                BaseBundle extras = outAttrs.extras;
                // Reads the metadata version from the list's table; 0 when the field is absent.
                FlatBufferTable metadataList = (EmojiMetadataList) helper.metadataRepo.metadataList;
                int offset = metadataList.fieldOffset(4);
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        offset != 0 ? ((ByteBuffer) metadataList.buffer).getInt(offset + metadataList.position) : 0);
                outAttrs.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        // When the handler returns false, the wrapped connection performs the plain deletion; the
        // code-point variant below passes true instead of false.
        return ByteEncoder.handleDeleteSurroundingText(this, this.textView.getEditableText(), i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        return ByteEncoder.handleDeleteSurroundingText(this, this.textView.getEditableText(), i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
