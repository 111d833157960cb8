/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.internal.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gson factory for a message family: writing adds the subtype's label under typeField, reading
 * picks the subtype by that label. Serves the base type and every registered subtype.
 */
public final class GoogleRuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<T> baseType;
    private final String typeField;
    private final Map<String, Class<? extends T>> labelToType = new LinkedHashMap<>();
    private final Map<Class<?>, String> typeToLabel = new LinkedHashMap<>();

    private GoogleRuntimeTypeAdapterFactory(Class<T> baseType, String typeField) {
        this.baseType = baseType;
        this.typeField = typeField;
    }

    public static <T> GoogleRuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeField) {
        return new GoogleRuntimeTypeAdapterFactory<>(baseType, typeField);
    }

    public GoogleRuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (labelToType.containsKey(label) || typeToLabel.containsKey(type)) {
            throw new IllegalArgumentException("types and labels must be unique: " + label);
        }
        labelToType.put(label, type);
        typeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        Class<? super R> raw = type.getRawType();
        if (raw != baseType && !typeToLabel.containsKey(raw)) {
            return null;
        }
        final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        final Map<String, TypeAdapter<?>> byLabel = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> byType = new LinkedHashMap<>();
        for (Map.Entry<String, Class<? extends T>> entry : labelToType.entrySet()) {
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            byLabel.put(entry.getKey(), delegate);
            byType.put(entry.getValue(), delegate);
        }
        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                String label = typeToLabel.get(value.getClass());
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) byType.get(value.getClass());
                if (delegate == null) {
                    throw new JsonParseException("unregistered subtype " + value.getClass().getName());
                }
                JsonObject fields = delegate.toJsonTree(value).getAsJsonObject();
                JsonObject labelled = new JsonObject();
                labelled.addProperty(typeField, label);
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                    if (!e.getKey().equals(typeField)) {
                        labelled.add(e.getKey(), e.getValue());
                    }
                }
                elements.write(out, labelled);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement tree = JsonParser.parseReader(in);
                if (tree.isJsonNull()) {
                    return null;
                }
                JsonElement label = tree.getAsJsonObject().get(typeField);
                if (label == null) {
                    throw new JsonParseException("no " + typeField + " in " + baseType.getSimpleName());
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) byLabel.get(label.getAsString());
                if (delegate == null) {
                    throw new JsonParseException("unknown " + typeField + " " + label.getAsString());
                }
                return delegate.fromJsonTree(tree);
            }
        }.nullSafe();
    }
}
