/*
 * Presents one background category page. loadCategory parses the category's JSON raw resource with
 * Gson off the main thread and hands the view a list of tiles. downloadBg fetches one remote
 * background from Firebase Storage and updates its tile as it goes. Both methods use title, which
 * loadCategory sets and getLocalFile uses as a folder name, so loadCategory has to run before
 * downloadBg. Every job started is given to the view through addTask, so the job is canceled when
 * the screen goes away.
 */
package unnamed;

import android.content.Context;

import com.easy.cut.cut.cut.model.bean.Background;
import com.easy.cut.cut.cut.model.bean.BgBean;
import com.easy.cut.cut.cut.model.bean.BgChild;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists one category's backgrounds from its raw resource and downloads remote ones to
 * <filesDir>/bg/<title>/<file name>.
 */
public class BgBottomPresenterImpl extends BasePresenterImpl<BgBottomView> implements BgBottomPresenter {

    /**
     * Set by loadCategory and used as the name of the download folder.
     */
    public String title;

    /**
     * The path is <filesDir>/bg/<title>/ plus the last segment of the source path. For example,
     * source backgrounds/sky.jpg in category scenery maps to <filesDir>/bg/scenery/sky.jpg. Two
     * sources in one category with the same file name share one file.
     */
    public final File getLocalFile(Context context, BgBean bgBean) {
        return new File(context.getFilesDir(), "bg/" + title + "/" + new File(bgBean.getSrcPath()).getName());
    }

    /**
     * The gallery tile first, then bundled and downloaded backgrounds as local tiles and the
     * others as remote tiles.
     */
    @Override
    public void loadCategory(int childId, String title) {
        this.title = title;
        Context context = view.getContext();
        // Parsing and file checks run on an io thread, and the result comes back on the main
        // thread, where the view may be touched.
        view.addTask(new DisposableTask(Observable.fromCallable(() -> {
                    // childId is a raw resource id whose content is BgChild JSON, read as UTF-8.
                    Reader reader = new InputStreamReader(context.getResources().openRawResource(childId), "UTF-8");
                    BgChild child = new Gson().fromJson(reader, BgChild.class);
                    reader.close();
                    List<Background> backgrounds = new ArrayList<>();
                    // The no-argument Background is the gallery tile. It always sits at position
                    // 0, so background tiles start at position 1.
                    backgrounds.add(new Background());
                    for (BgBean bgBean : child.list) {
                        // Sources with the asset prefix ship inside the app and never need a
                        // download, so their path is used as it is.
                        if (bgBean.getSrcPath().startsWith(FileUtils.ASSET_PREFIX)) {
                            backgrounds.add(new Background(bgBean.getSrcPath(), bgBean));
                            continue;
                        }
                        File file = getLocalFile(context, bgBean);
                        // A file left by an earlier download makes the tile local, using its
                        // absolute path. Otherwise the tile is remote and downloadBg can fetch it.
                        if (file.exists()) {
                            backgrounds.add(new Background(file.getAbsolutePath(), bgBean));
                        } else {
                            backgrounds.add(new Background(bgBean));
                        }
                    }
                    return backgrounds;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(backgrounds -> view.showBackgrounds(backgrounds))));
    }

    /**
     * The tile shows the progress while bytes arrive, turns local on success and back to remote
     * on failure. The storage task copies off the main thread and reports on it.
     */
    @Override
    public void downloadBg(Background background, int position) {
        // Uses the same file-name rule as loadCategory, so a finished download is found as local
        // the next time the category loads.
        File file = getLocalFile(view.getContext(), background.bgBean);
        // The storage task writes into the file, but the bg/<title> folder has to exist first.
        file.getParentFile().mkdirs();
        // The tile switches to the downloading state and redraws immediately, before any bytes
        // arrive.
        background.setItemType(Background.TYPE_BG_DOWNLOADING);
        view.updateItem(position);
        FileDownloadTask task = FirebaseStorage.getInstance().getReference()
                .child(background.bgBean.getSrcPath()).getFile(file);
        // Each report sets curValue out of maxValue bytes, so 300000 of 1200000 shows a quarter,
        // and the tile at position is redrawn.
        task.addOnProgressListener(snapshot -> {
            background.curValue = snapshot.getBytesTransferred();
            background.maxValue = snapshot.getTotalByteCount();
            view.updateItem(position);
        }).addOnSuccessListener(snapshot -> {
            background.localPath = file.getAbsolutePath();
            background.setItemType(Background.TYPE_BG_LOCAL);
            view.updateItem(position);
        }).addOnFailureListener(e -> {
            background.setItemType(Background.TYPE_BG_REMOTE);
            view.updateItem(position);
            view.showError();
        });
        // Wraps the storage task so that destroying the screen cancels the download. canceled
        // records the call, so the screen skips a second cancel.
        view.addTask(new Cancelable() {
            public boolean canceled;

            @Override
            public boolean isCanceled() {
                return canceled;
            }

            @Override
            public void cancel() {
                canceled = true;
                task.cancel();
            }
        });
    }
}
