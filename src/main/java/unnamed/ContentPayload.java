/*
 * Read-only view of content: its flags, clip data, source and platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    int getFlags();

    ClipData getClipData();

    int getSource();

    ContentInfo getContentInfo();
}
