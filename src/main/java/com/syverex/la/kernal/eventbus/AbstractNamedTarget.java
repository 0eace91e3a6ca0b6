/*
 * Base NamedTarget that pairs a name with a target object; by default the target is the instance
 * itself.
 */
package com.syverex.la.kernal.eventbus;

public abstract class AbstractNamedTarget implements NamedTarget {
    private String name;
    private Object target;

    public AbstractNamedTarget(String name) {
        this.name = name;
        this.target = this;
    }

    /**
     * This deprecated form lets the target be any other object.
     */
    @Deprecated
    public AbstractNamedTarget(String name, Object object) {
        this.name = name;
        this.target = object;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public String getName() {
        return name;
    }
}
