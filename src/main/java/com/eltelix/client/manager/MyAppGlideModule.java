package com.eltelix.client.manager;

import com.bumptech.glide.module.AppGlideModule;

/**
 * App-level Glide module using the default configuration.
 */
public class MyAppGlideModule extends AppGlideModule {
}
