package app.net.livedata;

import ba.j;
import ba.z;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class NullOnEmptyConverterFactory extends j.a {
    @Override
    public j<ResponseBody, ?> b(Type type, Annotation[] annotations, z retrofit) {
        j delegate = retrofit.d(this, type, annotations);
        return new j<ResponseBody, Object>() {
            @Override
            public Object a(ResponseBody value) throws IOException {
                if (value.contentLength() == 0) return null;
                return delegate.a(value);
            }
        };
    }
}
