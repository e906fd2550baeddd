/*
 * Base for GET requests in the HttpRequest pipeline: createRequest builds an Apache HttpGet for
 * the given URL, and both entity hooks are left empty because a GET carries no body.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public abstract class AbstractHttpGetRequest<T extends ApiResponse> extends HttpRequest<T> {
    public AbstractHttpGetRequest(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public HttpRequestBase createRequest(String str) {
        return new HttpGet(str);
    }

    @Override
    public void prepareEntity() throws UnsupportedEncodingException {
    }

    @Override
    public void writeEntity() throws IOException {
    }
}
