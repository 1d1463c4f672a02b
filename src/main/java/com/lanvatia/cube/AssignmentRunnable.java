package com.lanvatia.cube;

import com.lanvatia.core.Engine;

/**
 * 任务的执行者<br>
 * 构造时登记到任务上，任务结束时由 {@link #poll()} 把任务移出队列，下一个任务才能开始
 */
public abstract class AssignmentRunnable implements Runnable {

    private final Assignment assignment;
    private final Engine engine;

    protected AssignmentRunnable(Assignment assignment) {
        // The engine stays null with this constructor.
        this(assignment, null);
    }

    protected AssignmentRunnable(Assignment assignment, Engine engine) {
        this.assignment = assignment;
        this.engine = engine;
        // Registers this before any subclass constructor body runs, so subclass fields are still
        // unset when the assignment receives it.
        assignment.setRunnable(this);
    }

    public Assignment getAssignment() {
        return assignment;
    }

    public Engine getEngine() {
        return engine;
    }

    /**
     * 任务结束，移出任务队列
     */
    public abstract void poll();
}
