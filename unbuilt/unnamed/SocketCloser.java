/*
 * Suspend block that closes one of four sockets held by a ServerConnectThread2, picked by label: 0
 * the server socket, 1 the remote socket, 2 the local socket, any other value the client socket.
 * invoke builds a fresh copy through create and runs its invokeSuspend straight through with Unit,
 * so each call closes the chosen socket at once and returns Unit. Errors from close pass out
 * through sneakyThrow.
 */
package unnamed;

import java.net.ServerSocket;
import java.net.Socket;

public final class SocketCloser extends SuspendLambdaBase implements SuspendFunction2 {
   // Selects which socket this block closes
   public final int label;
   public final ServerConnectThread2 server;

   public SocketCloser(ServerConnectThread2 server, Continuation continuation, int label) {
      super(2, continuation);
      this.label = label;
      this.server = server;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      // Every branch copies server and label into a new instance bound to the given continuation;
      // the value argument is not used.
      switch(this.label) {
         case 0:
            return (Continuation)(new SocketCloser(this.server, continuation, 0));
         case 1:
            return (Continuation)(new SocketCloser(this.server, continuation, 1));
         case 2:
            return (Continuation)(new SocketCloser(this.server, continuation, 2));
         default:
            return (Continuation)(new SocketCloser(this.server, continuation, 3));
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      Unit unit = Unit.INSTANCE;
      switch(this.label) {
         case 0:
            ((SocketCloser)this.create((Continuation)continuation, value)).invokeSuspend(unit);
            return unit;
         case 1:
            ((SocketCloser)this.create((Continuation)continuation, value)).invokeSuspend(unit);
            return unit;
         case 2:
            ((SocketCloser)this.create((Continuation)continuation, value)).invokeSuspend(unit);
            return unit;
         default:
            ((SocketCloser)this.create((Continuation)continuation, value)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Checked exceptions from close() are rethrown unchanged
      try {
         switch(this.label) {
            case 0: {
               // throwOnFailure rethrows when the incoming result holds a failure, so a failed
               // resume never reaches close.
               ResultKt.throwOnFailure(result);
               ServerSocket serverSocket = this.server.serverSocket;
               if (serverSocket != null) {
                  serverSocket.close();
                  return Unit.INSTANCE;
               } else {
                  // This call always throws, naming the unset property; the throw null after it is
                  // never reached and only ends the branch.
                  Intrinsics.throwUninitializedPropertyAccessException("lSocketServer");
                  throw null;
               }
            }
            case 1:
               ResultKt.throwOnFailure(result);
               this.server.remoteSocket.close();
               return Unit.INSTANCE;
            case 2:
               ResultKt.throwOnFailure(result);
               this.server.localSocket.close();
               return Unit.INSTANCE;
            default: {
               ResultKt.throwOnFailure(result);
               Socket clientSocket = this.server.clientSocket;
               if (clientSocket != null) {
                  clientSocket.close();
                  return Unit.INSTANCE;
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("lSocketConnection");
                  throw null;
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * T is inferred as RuntimeException at the call site and the cast is erased, so the original
    * Throwable, checked or not, is thrown without a throws clause; the RuntimeException return
    * type only lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
