/*
 * Base for map nodes wrapping an entity with a colour slot and a placement, both fixed at
 * construction and read through getters that subclasses may override.
 */
package com.syverex.la.study.modules.growmap.bean;

public abstract class BaseMapPoint<T> implements MapNode {

    public T entity;

    private int colorIndex;

    private int pointPlace;

    public BaseMapPoint(T entity, @ColorIndex int colorIndex, @PointPlace int pointPlace) {
        this.colorIndex = colorIndex;
        this.entity = entity;
        this.pointPlace = pointPlace;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public int getPointPlace() {
        return pointPlace;
    }
}
