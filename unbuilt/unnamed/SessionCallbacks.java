/*
 * Callback interface whose every method has an empty default, so an implementer overrides only the
 * events it needs. Most hooks take a Continuation and return Unit.INSTANCE or nothing; no default
 * uses its arguments.
 */
package unnamed;

import ads_mobile_sdk.tu0;

public interface SessionCallbacks {
   default Object onSessionStart(Continuation continuation) {
      return Unit.INSTANCE;
   }

   default Object onEvent(SessionEvent event, Continuation continuation) {
      return Unit.INSTANCE;
   }

   /**
    * The default never throws, although tu0 is declared so that overrides may raise it.
    */
   default Unit onRequest(String first, String second, Continuation continuation) throws tu0 {
      return Unit.INSTANCE;
   }

   default void onMessage(String message, Continuation continuation) {
   }

   default void onError(SessionError error, Continuation continuation) {
   }

   /**
    * onFinish alone takes no Continuation.
    */
   default Unit onFinish() {
      return Unit.INSTANCE;
   }

   default void onDone(Continuation continuation) {
   }

   default Object onPause(Continuation continuation) {
      return Unit.INSTANCE;
   }

   default Object onResume(Continuation continuation) {
      return Unit.INSTANCE;
   }

   default Object onStop(Continuation continuation) {
      return Unit.INSTANCE;
   }

   default Object onReset(Continuation continuation) {
      return Unit.INSTANCE;
   }

   default void onClose(Continuation continuation) {
   }

   default Object onFlush(Continuation continuation) {
      return Unit.INSTANCE;
   }
}
