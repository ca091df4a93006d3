/*
 * Defines a Binder interface that asks a remote service for an OAID string and for whether ad
 * tracking is limited. asInterface returns a local implementation attached under the descriptor,
 * or wraps the binder in a proxy that marshals each call. Proxy and stub write and check the token
 * first, then use transaction codes 1 and 2. The boolean travels as an int, 1 for true and 0 for
 * false.
 */
package com.lorlaro.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenDeviceIdentifierService extends IInterface {

    public static abstract class OpenDeviceIdentifierStub extends Binder implements IOpenDeviceIdentifierService {


        /**
         * A null binder gives null, and an attached IOpenDeviceIdentifierService is used directly.
         * Anything else is wrapped in a new proxy, so its calls cross the binder.
         */
        public static IOpenDeviceIdentifierService  asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface in = iBinder.queryLocalInterface(DESCRIPTOR);
            if (in != null && in instanceof IOpenDeviceIdentifierService){
                return (IOpenDeviceIdentifierService) in;
            }
            return new OpenDeviceIdentifierProxy(iBinder);

        }

        @Override
        public boolean onTransact (int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // A descriptor query replies with the token and checks none. The two known codes
            // enforce the token, call the abstract method and write the no-exception marker before
            // the result.
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_getOaid:
                    data.enforceInterface(descriptor);
                    String result = getOaid();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case TRANSACTION_isTrackingLimited:
                    data.enforceInterface(descriptor);
                    // The boolean is sent as 1 or 0 because the proxy reads it with readInt.
                    int retLimited = isTrackingLimited()? 1:0;
                    reply.writeNoException();
                    reply.writeInt(retLimited);
                    return true;
                // Unknown codes fall through to Binder.onTransact.
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class OpenDeviceIdentifierProxy implements IOpenDeviceIdentifierService {

            /**
             * The binder both proxy calls are sent through; asBinder returns it unchanged.
             */
            private IBinder mRemote;

            OpenDeviceIdentifierProxy(IBinder remote) {
                mRemote = remote;
            }
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getOaid() throws RemoteException {
                // Parcels are recycled in finally even when transact or readException throws.
                // readException rethrows a service-side exception before the string is read.
                Parcel data =Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getOaid,data,reply,0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean isTrackingLimited() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isTrackingLimited,data,reply,0);
                    reply.readException();
                    // Any non-zero int means true, mirroring the stub's 1/0 encoding; for example,
                    // a reply of 1 yields true, meaning limited tracking is on.
                    result = reply.readInt()!=0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }

        /**
         * Description 接口描述字符
         */
        private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

        /**
         * Description 自定义int 转化标识
         */
        static final int TRANSACTION_getOaid = 1;
        /**
         * Proxy and stub both use these codes, so renumbering either side breaks calls to a
         * service built with the other numbering.
         */
        static final int TRANSACTION_isTrackingLimited = 2;
    }


    /**
     * 获取OAID
     */
    String getOaid()  throws RemoteException;

    /**
     * 获取LAT(Limited-ad-tracking)结果
     * true: LAT被开启
     */
    boolean isTrackingLimited()  throws RemoteException;



}
