/*
 * Lets a result callback travel inside a Parcel as a binder. Writing a ResultReceiver sends its
 * IResultReceiver binder, and reading one back rebuilds a receiver that points at the same object,
 * directly in-process or through a proxy.
 */
package support.os;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR;
    public IResultReceiver receiver;

    public class DefaultReceiver extends IResultReceiver.Stub {
    }

    static {
        CREATOR = new Parcelable.Creator<ResultReceiver>() {
            @Override
            public ResultReceiver createFromParcel(Parcel in) {
                return new ResultReceiver(in);
            }

            @Override
            public ResultReceiver[] newArray(int size) {
                return new ResultReceiver[size];
            }
        };
    }

    public ResultReceiver(Parcel in) {
        IBinder binder = in.readStrongBinder();
        IResultReceiver remote;
        if (binder == null) {
            remote = null;
        } else {
            // Use the local implementation when available, otherwise wrap the binder in a proxy.
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // queryLocalInterface returns the object itself when the binder lives in this process,
            // which avoids a proxy round trip.
            remote = local != null && local instanceof IResultReceiver ? (IResultReceiver) local : new IResultReceiver.Stub.Proxy(binder);
        }
        this.receiver = remote;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writes create at most one DefaultReceiver, so every parcel
        // carries the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new DefaultReceiver();
            }
            out.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }
}
