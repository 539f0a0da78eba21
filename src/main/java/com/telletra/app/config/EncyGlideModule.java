/*
 * Subclass of Glide's AppGlideModule that overrides nothing, adding no configuration.
 */
package com.telletra.app.config;

import com.bumptech.glide.module.AppGlideModule;

public class EncyGlideModule extends AppGlideModule {
}
