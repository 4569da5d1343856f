/*
 * Presenter contract for one background category page: it lists the page's backgrounds and
 * downloads one.
 */
package unnamed;

import com.easy.cut.cut.cut.model.bean.Background;

public interface BgBottomPresenter extends BasePresenter<BgBottomView> {
    void loadCategory(int childId, String title);

    void downloadBg(Background background, int position);
}
