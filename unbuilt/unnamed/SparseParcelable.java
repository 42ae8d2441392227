/*
 * Saved state that adds an int-keyed sparse array of Parcelables to the parent state. After the
 * parent's data, the parcel holds the count, the key array and the value array, read back in that
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelable extends BaseSavedState {
    public static final Parcelable.Creator<SparseParcelable> CREATOR = new g(3);
    public SparseArray entries;

    public SparseParcelable(Parcelable parcelable) {
        super(parcelable);
    }

    public SparseParcelable(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // readIntArray needs an array of the exact length, so the count has to be read first.
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        this.entries = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            // Keys were written in ascending keyAt order, so append rebuilds the array in key
            // order.
            this.entries.append(iArr[i], readParcelableArray[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.entries;
        // A null entries field is written as count 0, so reading it back gives an empty, non-null
        // array.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            iArr[index] = this.entries.keyAt(index);
            // Each value is cast to Parcelable; any other value throws ClassCastException.
            parcelableArr[index] = (Parcelable) this.entries.valueAt(index);
        }
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }
}
