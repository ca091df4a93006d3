/*
 * Stand-in for the RPC SDK's JSON serializer setup (SDK not served): a().a(installer).Ws() builds the
 * Gson the RPC stand-in uses, with the installers' type adapter factories ahead of Gson's own.
 */
package com.bytedance.rpc.serialize;

import com.bytedance.rpc.serialize.json.TypeAdapterInstaller;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class JsonSerializeFactory {
    private final Gson gson;

    private JsonSerializeFactory(Gson gson) {
        this.gson = gson;
    }

    public Gson getGson() {
        return gson;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private final List<TypeAdapterInstaller> installers = new ArrayList<>();

        public Builder a(TypeAdapterInstaller installer) {
            installers.add(installer);
            return this;
        }

        public JsonSerializeFactory Ws() {
            Map<Type, InstanceCreator<?>> creators = Collections.emptyMap();
            ConstructorConstructor constructors = new ConstructorConstructor(creators);
            List<TypeAdapterFactory> factories = new ArrayList<>();
            for (TypeAdapterInstaller installer : installers) {
                installer.install(constructors, factories);
            }
            GsonBuilder builder = new GsonBuilder();
            for (TypeAdapterFactory factory : factories) {
                builder.registerTypeAdapterFactory(factory);
            }
            return new JsonSerializeFactory(builder.create());
        }
    }
}
