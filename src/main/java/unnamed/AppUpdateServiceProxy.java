package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Client-side binder proxy. The descriptor passed to super must match the one the remote app
 * update service checks.
 */
public final class AppUpdateServiceProxy extends uh1 implements oi1 {
    public AppUpdateServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override
    public final void a(String str, Bundle bundle, ui1 callback) {
        Parcel parcel = p();
        parcel.writeString(str);
        int i = bi1.a;
        // The int written before the bundle, the order of writes and the transaction code must all
        // match what the service reads. bundle must not be null.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        q(2, parcel);
    }

    @Override
    public final void n(String str, Bundle bundle, ui1 callback) {
        Parcel parcel = p();
        parcel.writeString(str);
        int i = bi1.a;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        // Code 3 separates this call from a(), which sends code 2 with the same payload layout.
        q(3, parcel);
    }
}
