package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class BinderUrlParcel implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<BinderUrlParcel> CREATOR = new IndexedCreator(6);
    public final String title;
    public final String url;
    public final IBinder binder;
    public final Bundle extras;

    /**
     * Fields are read in the order writeToParcel writes them: title, url, flag, optional binder,
     * bundle. A null title is read back as null, as the other constructor allows it; a null url
     * throws.
     */
    public BinderUrlParcel(Parcel parcel) {
        this.title = parcel.readString();
        String readString2 = parcel.readString();
        Objects.requireNonNull(readString2);
        this.url = readString2;
        IBinder readStrongBinder = null;
        // A leading flag byte tells whether a binder follows.
        if (parcel.readByte() != 0) {
            readStrongBinder = parcel.readStrongBinder();
        }
        this.binder = readStrongBinder;
        Bundle readBundle = parcel.readBundle(BinderUrlParcel.class.getClassLoader());
        // A missing bundle becomes Bundle.EMPTY, so extras is never null.
        this.extras = readBundle == null ? Bundle.EMPTY : readBundle;
    }

    public BinderUrlParcel(String str, String str2, IBinder iBinder) {
        this.title = str;
        // Only url is checked here. Title and binder may be null.
        Objects.requireNonNull(str2, "url cannot be null");
        this.url = str2;
        this.binder = iBinder;
        this.extras = Bundle.EMPTY;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        IBinder iBinder = this.binder;
        if (iBinder != null) {
            parcel.writeByte((byte) 1);
            parcel.writeStrongBinder(iBinder);
        } else {
            parcel.writeByte((byte) 0);
        }
        parcel.writeBundle(this.extras);
    }
}
