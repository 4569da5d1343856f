/*
 * Screen side of the background editor. It supplies the work, the exported bitmap, and the
 * background and sticker paths to save, and it receives categories, chosen backgrounds, restored
 * stickers and the saved path.
 */
package unnamed;

import android.graphics.Bitmap;

import com.easy.cut.cut.cut.model.bean.BgCategory;
import com.easy.cut.cut.cut.model.bean.Stick;
import com.easy.cut.cut.cut.model.bean.Work;

import java.util.List;

public interface BgView extends BaseView {
    boolean isEditMode();

    void showCategories(List<BgCategory> categories);

    Bitmap getDstBitmap();

    void onSaved(String filePath);

    Work getWork();

    String getStickPath();

    void onGalleryBgSet(String filePath);

    void onBgSelected(String filePath);

    void onRestoreSticks(String backgroundPath, List<Stick> sticks);

    String getBgPath();
}
