// Stands in for com.lzy.okgo.callback.StringCallback (okgo): a callback whose body is the response text.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

import java.io.IOException;

public abstract class StringCallback extends AbsCallback<String> {
    private final StringConvert convert = new StringConvert();

    @Override
    public String convertResponse(okhttp3.Response response) throws IOException {
        String body = convert.convertResponse(response);
        response.close();
        return body;
    }
}
