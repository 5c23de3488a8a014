package com.kika.modulesystem.workman;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** A chain of steps, each run on its mode's thread and given the result of the one before. */
public final class WorkMan {
    private static final WorkMan INSTANCE = new WorkMan();
    private final List<WorkMode> modes = new ArrayList<>();
    private final List<Step> steps = new ArrayList<>();

    /** A step of a chain. */
    public interface Step {
        Object run(Object input) throws Exception;
    }

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    /** A new chain; its first step is given null. */
    public WorkMan obtain(Class<?> type) {
        return new WorkMan();
    }

    public WorkMan next(WorkMode mode, Step step) {
        modes.add(mode);
        steps.add(step);
        return this;
    }

    /** Adds the last step and starts the chain; a step that throws ends it. */
    public void submit(WorkMode mode, Step step) {
        next(mode, step).run(0, null);
    }

    private void run(int index, Object input) {
        if (index < steps.size()) {
            modes.get(index).executor.execute(() -> {
                try {
                    run(index + 1, steps.get(index).run(input));
                } catch (Exception e) {
                    Log.w("WorkMan", "step failed", e);
                }
            });
        }
    }
}
