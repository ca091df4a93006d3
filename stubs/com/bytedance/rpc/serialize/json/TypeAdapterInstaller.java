/* Stand-in for the RPC SDK's Gson installer hook (SDK not served): adds type adapter factories. */
package com.bytedance.rpc.serialize.json;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;

import java.util.List;

public interface TypeAdapterInstaller {
    void install(ConstructorConstructor constructorConstructor, List<TypeAdapterFactory> factories);
}
