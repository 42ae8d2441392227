/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an action id, an
 * optional ActionFilter and an optional class argument, and predefines a table of standard
 * actions. Every item ends up holding a non-null wrapped action, because when none is supplied the
 * main constructor builds one from the id and label. Equality and hash codes depend only on the
 * wrapped action, so two items with different ids, filters or classes still compare equal when
 * their platform actions do. toString resolves a readable name from the id through ActionNames and
 * falls back to the platform action's label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionItem {
    /**
     * Only some table entries are kept in these static fields; the other entries in the static
     * block are constructed without being assigned anywhere.
     */
    public static final AccessibilityActionItem SCROLL_TO_POSITION;
    public static final AccessibilityActionItem SCROLL_IN_DIRECTION;
    public static final AccessibilityActionItem SCROLL_UP;
    public static final AccessibilityActionItem SCROLL_DOWN;
    public static final AccessibilityActionItem CLICK;
    public static final AccessibilityActionItem SET_TEXT;
    public static final AccessibilityActionItem COLLAPSE;
    public static final AccessibilityActionItem SCROLL_FORWARD;
    public static final AccessibilityActionItem SCROLL_BACKWARD;
    /**
     * Id given to the constructor. For items built from a predefined platform action it is the
     * android.R.id resource id passed alongside, which need not equal the platform action's own
     * getId() that getPlatformId returns.
     */
    public final int actionId;
    /**
     * Stored as given; every item built in this class passes null.
     */
    public final ActionFilter filter;
    /**
     * Class passed to the constructor, such as EScrollAction.class for ids 256 and 512; null for
     * items built without one.
     */
    public final Class viewClass;
    /**
     * Platform AccessibilityAction held as Object; never null after construction, because the main
     * constructor creates one when given null.
     */
    public final Object wrappedAction;

    static {
        // These entries have no label, so the constructor creates each platform action from the id
        // alone; the ids are single bits from 1 up to 2097152.
        new AccessibilityActionItem(1, (String) null);
        new AccessibilityActionItem(2, (String) null);
        new AccessibilityActionItem(4, (String) null);
        new AccessibilityActionItem(8, (String) null);
        CLICK = new AccessibilityActionItem(16, (String) null);
        new AccessibilityActionItem(32, (String) null);
        new AccessibilityActionItem(64, (String) null);
        new AccessibilityActionItem(128, (String) null);
        new AccessibilityActionItem(256, EScrollAction.class);
        new AccessibilityActionItem(512, EScrollAction.class);
        new AccessibilityActionItem(1024, EHtmlElementAction.class);
        new AccessibilityActionItem(2048, EHtmlElementAction.class);
        SCROLL_FORWARD = new AccessibilityActionItem(4096, (String) null);
        SCROLL_BACKWARD = new AccessibilityActionItem(8192, (String) null);
        new AccessibilityActionItem(16384, (String) null);
        new AccessibilityActionItem(32768, (String) null);
        new AccessibilityActionItem(65536, (String) null);
        new AccessibilityActionItem(131072, ERangeAction.class);
        SET_TEXT = new AccessibilityActionItem(262144, (String) null);
        new AccessibilityActionItem(524288, (String) null);
        COLLAPSE = new AccessibilityActionItem(1048576, (String) null);
        new AccessibilityActionItem(2097152, BaseComponent.class);
        // From here each item wraps one of the platform's predefined actions and pairs it with the
        // matching android.R.id resource id, which becomes actionId.
        AccessibilityNodeInfo.AccessibilityAction showOnScreen = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN;
        new AccessibilityActionItem(showOnScreen, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction scrollToPosition = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION;
        SCROLL_TO_POSITION = new AccessibilityActionItem(scrollToPosition, android.R.id.accessibilityActionScrollToPosition, null, null, EScrollToPositionAction.class);
        AccessibilityNodeInfo.AccessibilityAction scrollUp = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP;
        SCROLL_UP = new AccessibilityActionItem(scrollUp, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionItem(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction scrollDown = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN;
        SCROLL_DOWN = new AccessibilityActionItem(scrollDown, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionItem(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Stays null below API 34, so SCROLL_IN_DIRECTION then wraps a new platform action built
        // from the resource id instead of a predefined one.
        AccessibilityNodeInfo.AccessibilityAction scrollInDirection = null;
        // Below API 29 the constant is not read and null is passed, so the constructor falls back
        // to new AccessibilityAction(resource id, null). The same guard repeats below with minimum
        // levels 26, 28, 30, 32 and 33.
        AccessibilityNodeInfo.AccessibilityAction pageUp = Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null;
        new AccessibilityActionItem(pageUp, android.R.id.accessibilityActionPageUp, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction pageDown = Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null;
        new AccessibilityActionItem(pageDown, android.R.id.accessibilityActionPageDown, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction pageLeft = Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null;
        new AccessibilityActionItem(pageLeft, android.R.id.accessibilityActionPageLeft, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction pageRight = Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null;
        new AccessibilityActionItem(pageRight, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionItem(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionItem(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, EProgressAction.class);
        AccessibilityNodeInfo.AccessibilityAction moveWindow = Build.VERSION.SDK_INT >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null;
        new AccessibilityActionItem(moveWindow, android.R.id.accessibilityActionMoveWindow, null, null, EMoveWindowAction.class);
        AccessibilityNodeInfo.AccessibilityAction showTooltip = Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null;
        new AccessibilityActionItem(showTooltip, android.R.id.accessibilityActionShowTooltip, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction hideTooltip = Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null;
        new AccessibilityActionItem(hideTooltip, android.R.id.accessibilityActionHideTooltip, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction pressAndHold = Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null;
        new AccessibilityActionItem(pressAndHold, android.R.id.accessibilityActionPressAndHold, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction imeEnter = Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null;
        new AccessibilityActionItem(imeEnter, android.R.id.accessibilityActionImeEnter, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction dragStart = Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null;
        new AccessibilityActionItem(dragStart, android.R.id.accessibilityActionDragStart, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction dragDrop = Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null;
        new AccessibilityActionItem(dragDrop, android.R.id.accessibilityActionDragDrop, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction dragCancel = Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null;
        new AccessibilityActionItem(dragCancel, android.R.id.accessibilityActionDragCancel, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction showTextSuggestions = Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null;
        new AccessibilityActionItem(showTextSuggestions, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        if (Build.VERSION.SDK_INT >= 34) {
            scrollInDirection = ScrollDirectionFactory.scrollInDirectionAction();
        }
        SCROLL_IN_DIRECTION = new AccessibilityActionItem(scrollInDirection, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Label-only form: no wrapped action, filter or class, so a platform action is created from
     * the id and str.
     */
    public AccessibilityActionItem(int i, String str) {
        this(null, i, str, null, null);
    }

    /**
     * Reads the id from the wrapped platform action. For fallback items this equals actionId; for
     * wrapped predefined actions it is whatever the platform action reports.
     */
    public final int getPlatformId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.wrappedAction).getId();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof AccessibilityActionItem)) {
            return false;
        }
        // Only wrappedAction takes part in the comparison; actionId, filter and viewClass are
        // ignored, which keeps equals consistent with hashCode.
        Object own = this.wrappedAction;
        Object other = ((AccessibilityActionItem) obj).wrappedAction;
        if (own == null) {
            if (other != null) {
                return false;
            }
        } else if (!own.equals(other)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped action, as equals compares, and returns 0 when it is null.
        Object obj = this.wrappedAction;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        // When ActionNames reports ACTION_UNKNOWN, a non-null label on the wrapped action replaces
        // it; with no label, ACTION_UNKNOWN is printed.
        String name = ActionNames.actionName(this.actionId);
        if (name.equals("ACTION_UNKNOWN")) {
            Object obj = this.wrappedAction;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                name = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        sb.append(name);
        return sb.toString();
    }

    /**
     * Class-only form for table entries that carry an argument class; the label is null.
     */
    public AccessibilityActionItem(int i, Class cls) {
        this((Object) null, i, (CharSequence) null, (ActionFilter) null, (Class) cls);
    }

    public AccessibilityActionItem(Object obj, int i, CharSequence charSequence, ActionFilter actionFilter, Class cls) {
        this.actionId = i;
        this.filter = actionFilter;
        // Substituting a platform action here lets the accessors cast wrappedAction without a null
        // check, and gives the version-guarded entries a platform action on older API levels too.
        if (obj == null) {
            obj = new AccessibilityNodeInfo.AccessibilityAction(i, charSequence);
        }
        this.wrappedAction = obj;
        this.viewClass = cls;
    }
}
