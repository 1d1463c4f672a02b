package com.lanvatia.cube.output;

import com.lanvatia.cube.Assignment;

import java.nio.charset.Charset;

/**
 * 引擎回调的消息包裹，交给任务 {@link Assignment} 处理
 */
public final class JsonMessage {

    private final String jsonText;

    public JsonMessage(byte[] id, byte[] data, int size, Assignment assignment) {
        // Decodes only the first size bytes as UTF-8. size must not exceed data.length. trim()
        // drops leading and trailing chars up to U+0020, such as a NUL.
        this.jsonText = new String(data, 0, size, Charset.forName("UTF-8")).trim();
    }

    public JsonResult toJsonResult() {
        return new JsonResult(jsonText);
    }
}
