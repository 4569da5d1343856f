package com.easy.cut.cut.cut.weight;

import android.content.Context;

import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

import unnamed.al;
import unnamed.ly;
import unnamed.os;
import unnamed.vk;

public class MyAppGlideModule extends os {
    /**
     * Adds an entry so StorageReference models can be read as InputStream data.
     */
    @Override
    public void b(Context context, vk builder, al registry) {
        // 注册FirebaseStorage组件
        registry.d(StorageReference.class, InputStream.class,
                new ly.a());
    }
}
