/*
 * Returns a value chosen by kind: kinds 0 and 1 look up SQLite methods by reflection, 2 and 3
 * return Unit, 4 a new ForegroundInfoHolder, 5 a built type mapping and 6 true. Any other kind
 * throws IllegalStateException. The reflective kinds return null rather than throwing when a
 * lookup fails, so callers must handle a null Method.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

public final class ReflectiveProvider implements Task2 {
    public final byte kind;

    @Override
    public final Object invoke() {
        Unit uCommon = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                Method getForegroundInfoMethod;

                try {
                    Class[] zeroParams = new Class[0];
                    // getDeclaredMethod finds SQLiteDatabase's own no-argument getThreadSession
                    // even when it is not public, and setAccessible lets it be invoked.
                    Method threadSessionMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", zeroParams);
                    threadSessionMethod.setAccessible(true);
                    getForegroundInfoMethod = threadSessionMethod;
                } catch (Throwable e) {
                    getForegroundInfoMethod = null;
                }

                return getForegroundInfoMethod;
            }
            case 1: {
                Method beginTransactionWithListenerMethod;

                try {
                    // The return type of the method held in
                    // LazyMethodHolder.beginTransactionMethod is the class searched below; a null
                    // held value gives a null result.
                    Method sessionMethod = (Method) LazyMethodHolder.beginTransactionMethod.getValue();
                    beginTransactionWithListenerMethod = null;
                    if (sessionMethod != null) {
                        Class sessionClass = sessionMethod.getReturnType();
                        if (sessionClass != null) {
                            // The types must match exactly and in this order, int,
                            // SQLiteTransactionListener, int, CancellationSignal, or
                            // getDeclaredMethod throws and the result becomes null.
                            Class[] listenerParams = new Class[4];
                            Class intType = Integer.TYPE;
                            listenerParams[0] = intType;
                            listenerParams[1] = SQLiteTransactionListener.class;
                            listenerParams[2] = intType;
                            listenerParams[3] = CancellationSignal.class;
                            beginTransactionWithListenerMethod = sessionClass.getDeclaredMethod("beginTransaction", listenerParams);
                        }
                    }
                } catch (Throwable e) {
                    beginTransactionWithListenerMethod = null;
                }

                return beginTransactionWithListenerMethod;
            }
            case 2:
            case 3:
                return uCommon;

            case 4:
                return new ForegroundInfoHolder();

            case 5: {
                MutableTypeReference builder = new MutableTypeReference((byte) 1);
                RequestFilter filter = new RequestFilter((byte) 7);
                // Maps WorkerType to a RequestFilter of kind 7 before building the result.
                builder.add(TypeReferences.of(WorkerType.class), filter);
                return builder.build();
            }
            case 6:
                return Boolean.valueOf(true);
            default:
                // Reached by any kind above 6 or below 0, since kind is a signed byte.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }

    public ReflectiveProvider(byte kind) {
        super();
        this.kind = kind;
    }

    /**
     * owner is accepted but not stored, so this behaves like the one-argument constructor.
     */
    public ReflectiveProvider(
            Object owner,
            byte kind
    ) {
        super();
        this.kind = kind;
    }
}
