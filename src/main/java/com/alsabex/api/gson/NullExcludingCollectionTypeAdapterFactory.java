/*
 * Gson factory that takes over any Collection type, writing and reading JSON arrays while dropping
 * null elements in both directions. create resolves the element type, asks the same Gson instance
 * for that element's adapter, and gets a constructor for the requested collection type from the
 * shared ConstructorConstructor. The returned Adapter wraps the element adapter in
 * TypeAdapterRuntimeTypeWrapper, so each element is written with an adapter picked from its actual
 * class. Non-collection types are declined, which leaves them to Gson's other factories.
 */
package com.alsabex.api.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class NullExcludingCollectionTypeAdapterFactory implements TypeAdapterFactory {
	public final ConstructorConstructor constructorConstructor;

    public NullExcludingCollectionTypeAdapterFactory() {
        // No custom instance creators are registered, so every collection instance comes from the
        // constructors ConstructorConstructor resolves on its own for the requested type.
        constructorConstructor = new ConstructorConstructor(Collections.emptyMap(), true, new ArrayList<>());
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Type collectionType = type.getType();
        Class rawType = type.getRawType();
        // Returning null is how a TypeAdapterFactory declines a type, so Gson moves on to its next
        // factory.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        // For List<String> this gives String; for a raw collection the element type falls back to
        // Object.
        Type elementType = $Gson$Types.getCollectionElementType(collectionType, rawType);
        TypeAdapter elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        // Builds a fresh instance of the declared collection type for each read, e.g. a new
        // ArrayList when the declared type is List.
        ObjectConstructor constructor = this.constructorConstructor.get(type);
        return new Adapter(gson, elementType, elementTypeAdapter, constructor);
    }

    public static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        public final TypeAdapter<E> elementAdapter;
        public final ObjectConstructor<? extends Collection<E>> objectConstructor;

        public Adapter(Gson gson, Type elementType, TypeAdapter<E> elementTypeAdapter, ObjectConstructor<? extends Collection<E>> objectConstructor) {
            // Wrapping lets an element declared as Object or a plain class be written with the
            // adapter for its real subclass.
            elementAdapter = new TypeAdapterRuntimeTypeWrapper<E>(gson, elementTypeAdapter, elementType);
            this.objectConstructor = objectConstructor;
        }

        @Override
        public void write(JsonWriter writer, Collection object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginArray();
            for (Object element : object) {
				if (element != null) {
					elementAdapter.write(writer, (E) element);
				}
			}
            writer.endArray();
        }

        @Override
        public Collection<E> read(JsonReader reader) throws IOException {
            // JSON null gives a null collection, not an empty one; any other token must start an
            // array or beginArray throws.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                Collection collection = this.objectConstructor.construct();
                reader.beginArray();
                while (reader.hasNext()) {
                    E element = this.elementAdapter.read(reader);
                    // null elements are dropped from the collection
                    if (element != null)
                    	collection.add(element);
                }
                reader.endArray();
                return collection;
            }
        }
    }

    /**
     * Element adapter that keeps the declared adapter for reading but may choose a different one
     * for writing, based on the object's runtime class.
     */
    public static final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
        public final Gson gson;
        public final TypeAdapter<T> delegate;
        public final Type runtimeType;

        public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type type) {
            this.gson = gson;
            this.delegate = delegate;
            this.runtimeType = type;
        }

        @Override
        public T read(JsonReader reader) throws IOException {
            // Reading cannot use a runtime class because the JSON holds none, so the declared
            // delegate is always used.
            return delegate.read(reader);
        }

        @Override
        public void write(JsonWriter writer, T object) throws IOException {
			TypeAdapter delegate = this.delegate;
            Type t1 = this.runtimeType;
            // Since Object.class is itself a Class, this swaps in the runtime class for any
            // declared plain class or type variable; parameterized types such as List<String> keep
            // the declared type, and so does a null object.
            if (object != null && (t1 == Object.class || t1 instanceof TypeVariable || t1 instanceof Class)) {
                t1 = object.getClass();
			}
			// Declared Number with an Integer value gives t1 = Integer.class, so the Integer
			// adapter is looked up; when t1 is unchanged the declared delegate is written with
			// directly.
			if (t1 != this.runtimeType) {
				delegate = this.gson.getAdapter(TypeToken.get(t1));
				// prefer the declared adapter over a reflective one for the runtime type
				if ((delegate instanceof ReflectiveTypeAdapterFactory.Adapter) && !(this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
					delegate = this.delegate;
				}
			}
			delegate.write(writer, object);
		}
    }
}
