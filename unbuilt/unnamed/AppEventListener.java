package unnamed;

public interface AppEventListener extends AppEventHandler, ListenerBase {

    @Override
    default void onAppEvent(String str, String str2) {
        str.getClass();
    }
}
