/*
 * A Gson TypeAdapterFactory that handles every Collection type leniently: a JSON null or a JSON
 * object is read as an empty collection instead of failing. create answers only for Collection raw
 * types. It resolves the element type and that type's adapter from the same Gson, and pairs them
 * with a constructor from the supplied ConstructorConstructor inside a CollectionAdapter. Each
 * element is read and written through a RuntimeTypeAdapterWrapper around the element adapter.
 */
package com.selrirex.android.network;

import com.bytedance.rpc.serialize.json.RuntimeTypeAdapterWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class SafeCollectionTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Supplies the constructor for a new collection instance each time a collection is read.
     */
    private final ConstructorConstructor constructorConstructor;
    public SafeCollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    /**
     * Returning null for non-Collection types lets Gson try its other factories for that type.
     */
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        @SuppressWarnings("unchecked") 
        Class<T> rawType = (Class<T>) typeToken.getRawType();
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        // The element type comes from the generic type; for example, List<String> gives String.
        Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);
        @SuppressWarnings({"unchecked", "rawtypes"}) 
        TypeAdapter<T> result = new CollectionAdapter(gson, elementType, elementTypeAdapter, constructor);
        return result;
    }

    private static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementTypeAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        public CollectionAdapter(Gson context, Type elementType,
                                 TypeAdapter<E> elementTypeAdapter,
                                 ObjectConstructor<? extends Collection<E>> constructor) {
            this.elementTypeAdapter =
                new RuntimeTypeAdapterWrapper<E>(context, elementTypeAdapter, elementType);
            this.constructor = constructor;
        }

        public Collection<E> read(JsonReader in) throws IOException {
            // The collection is built before the token is inspected, so null and {} both produce a
            // new empty collection, never null.
            Collection<E> collection = constructor.construct();

            // 忽略 null
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return collection;
            }

            // 忽略 {}
            if (in.peek() == JsonToken.BEGIN_OBJECT) {
                in.skipValue();
                return collection;
            }

            // Any other token, such as a string or number, is not skipped here, and beginArray
            // fails on it.
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementTypeAdapter.read(in);
                // Each element is added as the element adapter returned it, including a null
                // element.
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection is written as JSON null, which read turns back into an empty
            // collection.
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : collection) {
                elementTypeAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
