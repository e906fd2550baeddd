/*
 * Wraps each type's normal Gson adapter so that a value that fails to parse becomes null instead
 * of failing the whole response. read delegates to the next adapter, and on any Throwable it
 * reports the error through ZCrashLogger. skipValue then consumes tokens from wherever the
 * delegate stopped, and null is returned in the value's place. Writing is passed straight through
 * to the delegate.
 */
package com.zomato.commons.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zomato.commons.logging.ZCrashLogger;

import java.io.IOException;

public class InvalidTypeParserFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapped adapter is the one Gson would have
        // used otherwise and create does not recurse into itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                try {
                    return delegate.read(in);
                } catch (Throwable throwable) {
                    ZCrashLogger.logException(throwable);
                    // Any IOException thrown while skipping is not caught here and leaves read.
                    skipValue(in);
                    return null;
                }
            }

            public final void skipValue(JsonReader in) throws IOException {
                // When the current container has no more elements, nothing is consumed.
                if (in.hasNext()) {
                    JsonToken token = in.peek();
                    if (token == JsonToken.STRING) {
                        in.nextString();
                    } else if (token == JsonToken.BEGIN_ARRAY) {
                        in.beginArray();
                        skipValue(in);
                        in.endArray();
                    } else if (token == JsonToken.BEGIN_OBJECT) {
                        in.beginObject();
                        skipValue(in);
                        in.endObject();
                    } else if (token == JsonToken.END_ARRAY) {
                        in.endArray();
                    } else if (token == JsonToken.END_OBJECT) {
                        in.endObject();
                    } else if (token == JsonToken.NUMBER) {
                        // Numbers are read as their literal text, which avoids any numeric
                        // conversion.
                        in.nextString();
                    } else if (token == JsonToken.BOOLEAN) {
                        in.nextBoolean();
                    } else if (token == JsonToken.NAME) {
                        // A field name is consumed together with the value that follows it.
                        in.nextName();
                        skipValue(in);
                    } else if (token == JsonToken.NULL) {
                        in.nextNull();
                    }
                }
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }
        };
    }
}
