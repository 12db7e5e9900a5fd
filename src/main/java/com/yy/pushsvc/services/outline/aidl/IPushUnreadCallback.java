/*
 * Binder callback in the app process that the offline-message service calls, in aidl's generated
 * shape. callback delivers a fetched PushUnreadMsg batch, and isActivityFrontGround asks whether
 * an activity is in front. Proxy writes each call into a parcel and transacts. Stub's onTransact
 * reads the parcel back in the same order and calls the implementation. Codes, descriptor and
 * parcel layout must match on both ends, or the call is rejected or misread.
 */
package com.yy.pushsvc.services.outline.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The app process's callback that the offline-message service calls (the form aidl generates). */
public interface IPushUnreadCallback extends IInterface {
    void callback(PushUnreadMsg unreadMsg) throws RemoteException;

    boolean isActivityFrontGround() throws RemoteException;

    abstract class Stub extends Binder implements IPushUnreadCallback {
        private static final String DESCRIPTOR = "com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback";
        static final int TRANSACTION_callback = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * Codes are numbered consecutively from FIRST_CALL_TRANSACTION; renumbering either breaks
         * any peer built with the other numbering.
         */
        static final int TRANSACTION_isActivityFrontGround = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPushUnreadCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the implementation itself is returned, so calls skip parceling
            // entirely.
            if (local instanceof IPushUnreadCallback) return (IPushUnreadCallback) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_callback) {
                data.enforceInterface(DESCRIPTOR);
                // The leading int is a null flag: 0 gives null, and any other value means a
                // PushUnreadMsg follows in the rest of the parcel.
                callback(data.readInt() != 0 ? PushUnreadMsg.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (code == TRANSACTION_isActivityFrontGround) {
                data.enforceInterface(DESCRIPTOR);
                boolean r = isActivityFrontGround();
                reply.writeNoException();
                // Reply layout is the no-exception header and then the boolean as an int, which
                // Proxy reads in that order.
                reply.writeInt(r ? 1 : 0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPushUnreadCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void callback(PushUnreadMsg unreadMsg) throws RemoteException {
                Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (unreadMsg != null) {
                        // Flag 1 then the message's fields, matching what Stub's onTransact reads.
                        data.writeInt(1);
                        unreadMsg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_callback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isActivityFrontGround() throws RemoteException {
                Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isActivityFrontGround, data, reply, 0);
                    reply.readException();
                    // Any nonzero int is true, matching the 1 or 0 that Stub writes.
                    return reply.readInt() != 0;
                } finally {
                    // Recycled in finally so the parcels are returned even if transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
