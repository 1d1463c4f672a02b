// Stands in for com.lzy.okgo.convert.StringConvert (okgo): reads an okhttp response body as text.
package com.lzy.okgo.convert;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class StringConvert {

    public String convertResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
