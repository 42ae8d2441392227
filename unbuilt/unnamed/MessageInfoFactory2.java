/*
 * Supplies schema info for message classes. isSupported accepts LiteMessage subclasses, and
 * messageInfoFor reads the info from the class's default instance. Calling isSupported first
 * avoids the failure path, and any variant other than 0 throws from messageInfoFor.
 */
package unnamed;

public final class MessageInfoFactory2 implements MessageInfoSource {
    /**
     * The shared instance uses variant 0, the only one that serves info.
     */
    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2(0);
    // Only variant 0 serves message info; other variants support nothing.
    public final int variant;

    public MessageInfoFactory2(int variant) {
        this.variant = variant;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class cls) {
        switch (variant) {
            case 0:
                {
                    if (!LiteMessage.class.isAssignableFrom(cls)) {
                        // If raise returns instead of throwing, the caller gets null.
                        Failures.raise("Unsupported message type: ".concat(cls.getName()));
                        return null;
                    }
                    try {
                        // dispatch(3) on the default instance yields the info; a failed cast or
                        // lookup is caught, reported and turned into null.
                        return (MessageSchemaInfo) LiteMessage.defaultInstanceOf(cls.asSubclass(LiteMessage.class)).dispatch(3);
                    } catch (Exception e) {
                        ExceptionReporter.report("Unable to get message info for ".concat(cls.getName()), e);
                        return null;
                    }
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (variant) {
            case 0:
                return LiteMessage.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
