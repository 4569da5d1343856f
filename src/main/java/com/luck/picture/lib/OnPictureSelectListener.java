/*
 * Callback contract for handing one chosen LocalMedia item back to a listener.
 */
package com.luck.picture.lib;

import com.luck.picture.lib.entity.LocalMedia;

public interface  OnPictureSelectListener{
    void onGallerySelect(LocalMedia media);
}
