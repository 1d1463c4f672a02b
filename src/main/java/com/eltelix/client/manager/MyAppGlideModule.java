package com.eltelix.client.manager;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * App-level Glide module using the default configuration.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
