/*
 * Defines a Binder interface for three string queries to a remote service, along with the code
 * that carries them between processes. A client passes the service's IBinder to
 * DeviceIdServiceStub.asInterface. That returns the local object when one is attached to the
 * binder and otherwise wraps the binder in a proxy. Each proxy call writes the interface token and
 * any string argument into a Parcel, sends a numbered transaction, then reads back an exception
 * marker and a string. On the service side, onTransact checks the token, calls the matching
 * abstract method and writes the reply in that same order, so both sides must agree on codes and
 * field order.
 */
package com.dalreto.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {

    abstract class DeviceIdServiceStub extends Binder implements IDeviceIdService {

        /**
         * A null binder gives null. queryLocalInterface finds an implementation only if one was
         * attached under DESCRIPTOR, and the instanceof check rejects one of another type. Any
         * other binder gets a new proxy, so its calls go through transact.
         */
        public static IDeviceIdService asInterface(IBinder b) {
            if (b == null) {
                return null;
            }
            IInterface in = b.queryLocalInterface(DESCRIPTOR);
            if (in != null && in instanceof IDeviceIdService) {
                return (IDeviceIdService) in;
            }
            return new DeviceIdServiceProxy(b);
        }

        private static class DeviceIdServiceProxy implements IDeviceIdService {

            /**
             * The binder every proxy call is sent through; asBinder hands back this same object.
             */
            private IBinder mRemote;

            DeviceIdServiceProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                // Both parcels come from the platform pool and are recycled in the finally block
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    // The token written first is what enforceInterface checks on the receiving
                    // side. Code 1 matches TRANSACTION_getDeviceId, and flags 0 make the call wait
                    // for the reply.
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(1,data,reply,0);
                    // readException rethrows any exception the service wrote in place of the
                    // no-exception marker, so the string is read only after a normal reply.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;

            }

            @Override
            public String getIdByPackage(String input) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The argument follows the token, the order onTransact reads it in; code 2
                    // pairs with TRANSACTION_getIdByPackage.
                    data.writeString(input);
                    mRemote.transact(2,data,reply,0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getIdByKey(String input) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(input);
                    // Code 3 is TRANSACTION_getIdByKey; apart from the code, this call is built
                    // like getIdByPackage.
                    mRemote.transact(3,data,reply,0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

        }

        /**
         * Interface token shared by proxy and stub; it must match the service's token exactly, or
         * enforceInterface on that side rejects the call.
         */
        private static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        /**
         * The proxy methods pass the literal values 1 to 3 rather than these constants, so the two
         * must be changed together.
         */
        static final int TRANSACTION_getDeviceId = 1;
        static final int TRANSACTION_getIdByPackage = 2;
        static final int TRANSACTION_getIdByKey = 3;


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Each case reads arguments in the order the proxy wrote them and writes the
            // no-exception marker before the result, as readException and readString on the proxy
            // side expect.
            switch (code) {
                case TRANSACTION_getDeviceId: {
                    data.enforceInterface(descriptor);
                    String result = getDeviceId();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getIdByPackage:{
                    data.enforceInterface(descriptor);
                    String input = data.readString();
                    String result = this.getIdByPackage(input);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getIdByKey:{
                    data.enforceInterface(descriptor);
                    String input = data.readString();
                    String result = this.getIdByKey(input);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // A descriptor query is answered with the token alone, without an enforceInterface
                // check.
                case INTERFACE_TRANSACTION:{
                    reply.writeString(descriptor);
                    return true;
                }
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

    }

    String getDeviceId() throws RemoteException;

    String getIdByPackage(String input) throws RemoteException;

    String getIdByKey(String input) throws RemoteException;
}
