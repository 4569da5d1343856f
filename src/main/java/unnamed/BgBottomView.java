/*
 * What a background category page shows: its tile list, a download error, and a redraw of one tile
 * by position.
 */
package unnamed;

import com.easy.cut.cut.cut.model.bean.Background;

import java.util.List;

public interface BgBottomView extends BaseView {
    void showError();

    void showBackgrounds(List<Background> backgrounds);

    void updateItem(int position);
}
