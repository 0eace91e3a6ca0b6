/*
 * Preset image-loading options. Each is built once, when the interface is initialised, by chaining
 * setters on a fresh ImageOptions. As interface fields they are implicitly public static final, so
 * every caller shares the same objects.
 */
package com.syverex.la.framework.constants;

import com.syverex.la.module.base.ModuleResources;

/**
 * Preset {@link com.syverex.la.kernal.image.ImageOptions} for image loading.
 */
public interface ImageOptions {

    /**
     * Sets the grid default drawable for the error, fallback and placeholder states alike.
     */
    com.syverex.la.kernal.image.ImageOptions gridIconOptions = com.syverex.la.kernal.image.ImageOptions.create()
            .setErrorRes(ModuleResources.drawable.gridview_default_icon)
            .setFallbackRes(ModuleResources.drawable.gridview_default_icon)
            .setPlaceholderRes(ModuleResources.drawable.gridview_default_icon);

    /**
     * Sets no drawables, so every setting is left at the ImageOptions.create() defaults.
     */
    com.syverex.la.kernal.image.ImageOptions defaultImageOptions = com.syverex.la.kernal.image.ImageOptions.create();

    /**
     * Same drawables as gridIconOptions plus a corner radius of 4; ImageOptions decides the unit.
     */
    com.syverex.la.kernal.image.ImageOptions gridIconFourOptions = com.syverex.la.kernal.image.ImageOptions.create()
            .setErrorRes(ModuleResources.drawable.gridview_default_icon)
            .setFallbackRes(ModuleResources.drawable.gridview_default_icon)
            .setPlaceholderRes(ModuleResources.drawable.gridview_default_icon)
            .setCornerRadius(4);

    /**
     * Built separately with the same settings as gridIconOptions, so it is a distinct object
     * rather than a second name for that one.
     */
    com.syverex.la.kernal.image.ImageOptions gridIconPlainOptions = com.syverex.la.kernal.image.ImageOptions.create()
            .setErrorRes(ModuleResources.drawable.gridview_default_icon)
            .setFallbackRes(ModuleResources.drawable.gridview_default_icon)
            .setPlaceholderRes(ModuleResources.drawable.gridview_default_icon);

    /**
     * Sets the avatar drawable for all three states instead of the grid icon.
     */
    com.syverex.la.kernal.image.ImageOptions avatarImageOptions = com.syverex.la.kernal.image.ImageOptions.create()
            .setErrorRes(ModuleResources.drawable.touxiang)
            .setFallbackRes(ModuleResources.drawable.touxiang)
            .setPlaceholderRes(ModuleResources.drawable.touxiang);

    /** Upper-case names some callers use for the same presets. */
    com.syverex.la.kernal.image.ImageOptions GRID_ICON_OPTIONS = gridIconOptions;

    com.syverex.la.kernal.image.ImageOptions GRID_ICON_FOUR_OPTIONS = gridIconFourOptions;

    com.syverex.la.kernal.image.ImageOptions DEFAULT_IMAGE_OPTIONS = defaultImageOptions;
}
