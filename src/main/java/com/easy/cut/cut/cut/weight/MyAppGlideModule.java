/*
 * Glide configuration module that lets Glide load images from a Firebase Storage reference by
 * reading it as an InputStream.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;


@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    /**
     * append adds this loader after Glide's built-in ones rather than replacing any of them.
     */
    @Override
    public void registerComponents(Context context, Glide builder, Registry registry) {
        // 注册FirebaseStorage组件
        registry.append(StorageReference.class, InputStream.class,
                new FirebaseImageLoader.Factory());
    }
}
