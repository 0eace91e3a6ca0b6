/*
 * @Keep stops shrinking from renaming these members.
 */
package com.syverex.la.h5.protocol.schoolwork.param;

import android.support.annotation.Keep;

import java.util.ArrayList;

/**
 * Params of imagePreviewWithTag: the images and the position shown first.
 */
@Keep
public class ImagePreviewParam {
    private ArrayList<Image> images;
    /**
     * Index into images of the entry shown first; an int field, so it reads 0 when never set.
     */
    private int curid;

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public int getCurid() {
        return curid;
    }

    public void setCurid(int curid) {
        this.curid = curid;
    }
}
