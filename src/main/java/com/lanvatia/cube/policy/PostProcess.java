/*
 * Base type for objects that rewrite an evaluation result JSON string. The four-argument overload
 * returns the input unchanged unless a subclass overrides it.
 */
package com.lanvatia.cube.policy;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;

public abstract class PostProcess {

    public abstract String process(String evalResult);

    public String process(String evalResult, CoreType coreType, Rank rank, boolean isNoOral) {
        return evalResult;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
