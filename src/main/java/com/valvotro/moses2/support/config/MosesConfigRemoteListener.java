/*
 * Defines a one-method Binder callback that tells a listener, possibly in another process, about a
 * new ParcelableMosesConfig. The nested stub is the receiving side: a listener implementation
 * extends it, and onTransact unpacks transaction 1 and hands it to onConfigChanged. The private
 * proxy is the sending side, and asInterface returns it when the binder lives in another process.
 * The proxy writes the interface token, a presence flag and the config in the same order that
 * onTransact reads them, so the two must change together.
 */
package com.valvotro.moses2.support.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MosesConfigRemoteListener extends IInterface {

    void onConfigChanged(ParcelableMosesConfig config) throws RemoteException;

    public abstract class MosesConfigRemoteListenerStub extends Binder implements MosesConfigRemoteListener {

        public MosesConfigRemoteListenerStub() {
            // Registering the descriptor lets queryLocalInterface in asInterface return this
            // object directly to callers in the same process.
            this.attachInterface(this, "com.valvotro.moses2.support.config.MosesConfigRemoteListener");
        }

        public static MosesConfigRemoteListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.valvotro.moses2.support.config.MosesConfigRemoteListener");
                // A binder in the same process yields the local listener with no marshalling. Any
                // other binder is wrapped in a new proxy, so two calls with one remote binder give
                // two distinct wrapper objects.
                return iInterface != null && iInterface instanceof MosesConfigRemoteListener ? (MosesConfigRemoteListener) iInterface : new MosesConfigRemoteListenerProxy(binder);
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case 1: {
                    parcel.enforceInterface("com.valvotro.moses2.support.config.MosesConfigRemoteListener");
                    // A leading int of 0 means the sender passed null, so onConfigChanged can
                    // receive null.
                    ParcelableMosesConfig parcelableMosesConfig = parcel.readInt() != 0 ? ParcelableMosesConfig.CREATOR.readFromParcel(parcel) : null;
                    onConfigChanged(parcelableMosesConfig);
                    parcel2.writeNoException();
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    parcel2.writeString("com.valvotro.moses2.support.config.MosesConfigRemoteListener");
                    return true;
                }
                default: {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class MosesConfigRemoteListenerProxy implements MosesConfigRemoteListener {

            private IBinder remote;

            MosesConfigRemoteListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onConfigChanged(ParcelableMosesConfig config) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.valvotro.moses2.support.config.MosesConfigRemoteListener");
                    if (config != null) {
                        parcel.writeInt(1);
                        config.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Flags of 0 make this call synchronous: it blocks until the receiver's
                    // onConfigChanged returns, and readException then rethrows any failure written
                    // into the reply.
                    remote.transact(1, parcel, parcel2, 0);
                    parcel2.readException();
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
