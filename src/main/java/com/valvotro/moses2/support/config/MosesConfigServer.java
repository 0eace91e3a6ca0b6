/*
 * Defines the Binder interface that clients use to register or remove a MosesConfigRemoteListener
 * and to push a new ParcelableMosesConfig. Transaction codes 1, 2 and 3 map to registerListener,
 * unregisterListener and updateConfig. The private proxy writes each request, and the stub's
 * onTransact reads it back in the same order, starting with the interface token that
 * enforceInterface checks. Listeners travel as binders, so the implementation can hold them and
 * later call onConfigChanged on them across processes.
 */
package com.valvotro.moses2.support.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MosesConfigServer extends IInterface {

    void registerListener(MosesConfigRemoteListener listener) throws RemoteException;

    void unregisterListener(MosesConfigRemoteListener listener) throws RemoteException;

    void updateConfig(ParcelableMosesConfig config) throws RemoteException;

    public abstract class MosesConfigServerStub extends Binder implements MosesConfigServer {

        public MosesConfigServerStub() {
            this.attachInterface(this, "com.valvotro.moses2.support.config.MosesConfigServer");
        }

        public static MosesConfigServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.valvotro.moses2.support.config.MosesConfigServer");
                // Returns the local server to callers in the same process; otherwise it returns a
                // proxy that turns each method call into a blocking transact.
                return iInterface != null && iInterface instanceof MosesConfigServer ? (MosesConfigServer) iInterface : new MosesConfigServerProxy(binder);
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case 1: {
                    parcel.enforceInterface("com.valvotro.moses2.support.config.MosesConfigServer");
                    // The listener arrives as a binder and is wrapped again. A remote listener
                    // becomes a fresh proxy on every call, so code that pairs register and
                    // unregister requests has to compare asBinder() results rather than wrapper
                    // objects. A null binder gives a null listener.
                    MosesConfigRemoteListener listener = MosesConfigRemoteListener.MosesConfigRemoteListenerStub.asInterface(parcel.readStrongBinder());
                    registerListener(listener);
                    parcel2.writeNoException();
                    return true;
                }
                case 2: {
                    parcel.enforceInterface("com.valvotro.moses2.support.config.MosesConfigServer");
                    MosesConfigRemoteListener listener = MosesConfigRemoteListener.MosesConfigRemoteListenerStub.asInterface(parcel.readStrongBinder());
                    unregisterListener(listener);
                    parcel2.writeNoException();
                    return true;
                }
                case 3: {
                    parcel.enforceInterface("com.valvotro.moses2.support.config.MosesConfigServer");
                    // This uses the same presence flag as the listener interface: a 0 delivers
                    // null to updateConfig.
                    ParcelableMosesConfig parcelableMosesConfig = parcel.readInt() != 0 ? ParcelableMosesConfig.CREATOR.readFromParcel(parcel) : null;
                    updateConfig(parcelableMosesConfig);
                    parcel2.writeNoException();
                    return true;
                }
                // Answers the query that Binder uses to learn the interface descriptor.
                case IBinder.INTERFACE_TRANSACTION: {
                    parcel2.writeString("com.valvotro.moses2.support.config.MosesConfigServer");
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder, which handles its built-in
                    // transactions and returns false for the rest.
                    return super.onTransact(i, parcel, parcel2, i2);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class MosesConfigServerProxy implements MosesConfigServer {

            private IBinder remote;

            MosesConfigServerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerListener(MosesConfigRemoteListener listener) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.valvotro.moses2.support.config.MosesConfigServer");
                    // Sends the listener's binder so the server can call back into it; a null
                    // listener is written as a null binder.
                    parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // This code must match the case label in onTransact that calls
                    // registerListener.
                    remote.transact(1, parcel, parcel2, 0);
                    parcel2.readException();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void unregisterListener(MosesConfigRemoteListener listener) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.valvotro.moses2.support.config.MosesConfigServer");
                    parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Code 2 is read back by the case that calls unregisterListener.
                    remote.transact(2, parcel, parcel2, 0);
                    parcel2.readException();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void updateConfig(ParcelableMosesConfig config) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.valvotro.moses2.support.config.MosesConfigServer");
                    if (config != null) {
                        // The flag and then the payload, in the order that onTransact case 3 reads
                        // them.
                        parcel.writeInt(1);
                        config.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    remote.transact(3, parcel, parcel2, 0);
                    // Rethrows any exception the server wrote into the reply.
                    parcel2.readException();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
