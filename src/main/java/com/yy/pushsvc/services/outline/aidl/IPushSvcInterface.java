/*
 * Binder interface through which the offline-message service receives the callback it uses to
 * deliver fetched messages, in the shape aidl generates. Stub is the receiving side: onTransact
 * unpacks the callback binder and calls setDispacthUnreadMsg. Proxy is the calling side and packs
 * the same call into a parcel. asInterface returns the local object directly when caller and
 * service share a process, and a Proxy otherwise.
 */
package com.yy.pushsvc.services.outline.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The offline-message service's interface: the app hands it the callback for fetched messages (aidl form). */
public interface IPushSvcInterface extends IInterface {
    void setDispacthUnreadMsg(IPushUnreadCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPushSvcInterface {
        private static final String DESCRIPTOR = "com.yy.pushsvc.services.outline.aidl.IPushSvcInterface";
        /**
         * Both sides must use the same code and descriptor, or the call falls through to Binder's
         * default handling.
         */
        static final int TRANSACTION_setDispacthUnreadMsg = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPushSvcInterface asInterface(IBinder obj) {
            // A null binder yields null, not a Proxy.
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPushSvcInterface) return (IPushSvcInterface) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_setDispacthUnreadMsg) {
                // Rejects a parcel whose interface token was not written with this descriptor.
                data.enforceInterface(DESCRIPTOR);
                setDispacthUnreadMsg(IPushUnreadCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPushSvcInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setDispacthUnreadMsg(IPushUnreadCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback travels as a null binder, which Stub's asInterface turns
                    // back into null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_setDispacthUnreadMsg, data, reply, 0);
                    // Rethrows any exception the remote side wrote; writeNoException in onTransact
                    // marks success.
                    reply.readException();
                } finally {
                    // Recycled in finally so both pooled parcels are returned even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
