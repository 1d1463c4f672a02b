// Stands in for com.dreamliner.lib.frame.util.ValidateUtil (dreamliner frame): tells whether a list holds
// items and whether an object is there.
package com.dreamliner.lib.frame.util;

import java.util.List;

public class ValidateUtil {

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(Object object) {
        return object != null;
    }
}
