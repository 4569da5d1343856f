package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.model.bean.BgCategory;
import com.easy.cut.cut.cut.model.bean.Work;
import com.easy.cut.cut.cut.model.db.gen.CutWorkDao;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A work is saved as a folder <filesDir>/works/<time> holding the exported image <time>.png,
 * the background file (Work.bg is its name) and the sticker file stick/<name>, plus a CutWork
 * row whose data is the Work as JSON.
 */
public class BgPresenterImpl extends BasePresenterImpl<BgView> implements BgPresenter {

    /**
     * The work loaded by loadEditWork; save overwrites it in edit mode.
     */
    public CutWork editWork;

    public final Gson gson = new Gson();

    /**
     * The categories: title (also the folder of its downloads), tab title and raw list.
     */
    @Override
    public void init() {
        List<BgCategory> categories = new ArrayList<>();
        categories.add(new BgCategory("colors", R.string.bg_category_colors, R.raw.bg_colors));
        categories.add(new BgCategory("scenery", R.string.bg_category_scenery, R.raw.bg_scenery));
        view.showCategories(categories);
    }

    /**
     * Copies the picked photo to <filesDir>/gallery, so the background outlives the original.
     */
    @Override
    public void loadGalleryImage(String path) {
        Context context = view.getContext();
        view.addTask(new DisposableTask(Observable.fromCallable(() -> {
                    File file = new File(new File(context.getFilesDir(), "gallery"),
                            System.currentTimeMillis() + "_" + new File(path).getName());
                    FileUtils.copy(context, path, file);
                    return file.getAbsolutePath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePath -> view.onGalleryBgSet(filePath))));
    }

    @Override
    public void save() {
        Context context = view.getContext();
        boolean edit = view.isEditMode();
        Bitmap bitmap = view.getDstBitmap();
        Work work = view.getWork();
        String bgPath = view.getBgPath();
        String stickPath = view.getStickPath();
        CutWork cutWork = edit ? editWork : new CutWork();
        view.addTask(new DisposableTask(Observable.fromCallable(() -> {
                    long time = System.currentTimeMillis();
                    File folder;
                    if (edit) {
                        // A new image name, so views that cached the old one load the new image.
                        folder = new File(cutWork.getBasePath());
                        new File(folder, cutWork.getWorkName()).delete();
                    } else {
                        folder = new File(context.getFilesDir(), "works/" + time);
                    }
                    folder.mkdirs();
                    File image = new File(folder, time + ".png");
                    FileOutputStream out = new FileOutputStream(image);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    // In edit mode the background and sticker may already be the folder's files.
                    if (!TextUtils.isEmpty(work.bg)) {
                        File bgFile = new File(folder, work.bg);
                        if (!bgFile.getAbsolutePath().equals(bgPath)) {
                            FileUtils.copy(context, bgPath, bgFile);
                        }
                    }
                    File stickFile = new File(folder, "stick/" + new File(stickPath).getName());
                    if (!stickFile.getAbsolutePath().equals(stickPath)) {
                        FileUtils.copy(context, stickPath, stickFile);
                    }
                    cutWork.setBasePath(folder.getAbsolutePath());
                    cutWork.setWorkName(image.getName());
                    cutWork.setData(gson.toJson(work));
                    cutWork.setTime(time);
                    CutWorkDao dao = DbManager.getDaoSession(context).getCutWorkDao();
                    if (edit) {
                        dao.update(cutWork);
                    } else {
                        dao.insert(cutWork);
                    }
                    return cutWork.getImagePath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imagePath -> view.onSaved(imagePath))));
    }

    /**
     * Shows the saved background (when there was one) and the stickers of work id.
     */
    @Override
    public void loadEditWork(long id) {
        Context context = view.getContext();
        view.addTask(new DisposableTask(Observable.fromCallable(() -> {
                    editWork = DbManager.getDaoSession(context).getCutWorkDao().load(id);
                    return gson.fromJson(editWork.getData(), Work.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(work -> {
                    if (!TextUtils.isEmpty(work.bg)) {
                        view.onBgSelected(editWork.getBasePath() + "/" + work.bg);
                    }
                    view.onRestoreSticks(editWork.getBasePath(), work.stickList);
                })));
    }
}
