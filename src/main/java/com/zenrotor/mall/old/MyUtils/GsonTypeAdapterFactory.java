package com.zenrotor.mall.old.MyUtils;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient reading of backend replies: a JSON null read into a String gives "", and a null or ""
 * read into a number leaves the field unset (0 for primitives, null for boxed ones) instead of
 * failing. Numbers sent as text such as "12.5" are parsed. Writing is unchanged.
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        final boolean isString = rawType == String.class;
        final boolean isNumber = Number.class.isAssignableFrom(rawType)
                || (rawType.isPrimitive() && rawType != boolean.class && rawType != char.class);
        if (!isString && !isNumber) {
            return null;
        }
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return isString ? (T) "" : null;
                }
                if (isNumber && token == JsonToken.STRING) {
                    String text = in.nextString().trim();
                    return text.isEmpty() ? null : delegate.fromJsonTree(new JsonPrimitive(text));
                }
                return delegate.read(in);
            }
        };
    }
}
