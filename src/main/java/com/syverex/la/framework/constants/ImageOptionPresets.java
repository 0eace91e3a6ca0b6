package com.syverex.la.framework.constants;

import com.syverex.la.kernal.image.ImageOptions;
import com.syverex.la.module.base.ModuleResources;

public interface ImageOptionPresets {

    /**
     * Error, fallback and placeholder all use the same drawable, so failed, missing and loading
     * images look alike.
     */
    ImageOptions gridIconOptions = ImageOptions.create()
            .setErrorRes(ModuleResources.drawable.gridview_default_icon)
            .setFallbackRes(ModuleResources.drawable.gridview_default_icon)
            .setPlaceholderRes(ModuleResources.drawable.gridview_default_icon);

    ImageOptions defaultImageOptions = ImageOptions.create();

    /**
     * Same three drawables as gridIconOptions, plus a corner radius of 4 in whatever unit
     * ImageOptions expects.
     */
    ImageOptions gridIconFourOptions = ImageOptions.create()
            .setErrorRes(ModuleResources.drawable.gridview_default_icon)
            .setFallbackRes(ModuleResources.drawable.gridview_default_icon)
            .setPlaceholderRes(ModuleResources.drawable.gridview_default_icon)
            .setCornerRadius(4);

    /**
     * Same settings as gridIconOptions, kept as a separate instance.
     */
    ImageOptions gridIconPlainOptions = ImageOptions.create()
            .setErrorRes(ModuleResources.drawable.gridview_default_icon)
            .setFallbackRes(ModuleResources.drawable.gridview_default_icon)
            .setPlaceholderRes(ModuleResources.drawable.gridview_default_icon);

    ImageOptions avatarImageOptions = ImageOptions.create()
            .setErrorRes(ModuleResources.drawable.touxiang)
            .setFallbackRes(ModuleResources.drawable.touxiang)
            .setPlaceholderRes(ModuleResources.drawable.touxiang);
}
