/*
 * Parcelable base that carries a parent state, using the shared EMPTY sentinel where no parent
 * state exists. Building from a Parcelable rejects null and stores null for EMPTY. Reading from a
 * parcel turns a null read back into EMPTY.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public static final f EMPTY = new f();
    public static final Parcelable.Creator<BaseSavedState> CREATOR = new g(0);
    public final Parcelable superState;

    public BaseSavedState() {
        this.superState = null;
    }

    /**
     * A null argument goes to Checks.failNull. The throw makes sure no object is built even if
     * that call returns.
     */
    public BaseSavedState(Parcelable parcelable) {
        if (parcelable == null) {
            Checks.failNull("superState must not be null");
            throw null;
        }
        this.superState = parcelable == EMPTY ? null : parcelable;
    }

    public BaseSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        this.superState = readParcelable == null ? EMPTY : readParcelable;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }
}
