package com.lanvatia.cube;

/**
 * 任务类型：评分、重做、回放、合成
 */
public enum AssignType {
    /**
     * Constant names are lowercase, so name() yields score, redo, play or syn.
     */
    score, redo, play, syn
}
