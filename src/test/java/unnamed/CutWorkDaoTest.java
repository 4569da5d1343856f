/*
 * Round-trips one CutWork row through greenDAO with the DAO session from DbManager: insert,
 * reload, update of the data column, and delete.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.easy.cut.cut.cut.model.db.gen.CutWorkDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CutWorkDaoTest {

    @Test
    public void insertLoadUpdateDelete() {
        CutWorkDao dao = DbManager.getDaoSession(RuntimeEnvironment.getApplication()).getCutWorkDao();
        // The id is null, so insert assigns it; then come base path, image name, data null and
        // time 7.
        CutWork work = new CutWork(null, "/works/1", "1.png", null, 7L);
        long id = dao.insert(work);
        assertEquals(Long.valueOf(id), work.getId());

        // Detached so that load reads the row back rather than the cached entity.
        dao.detachAll();
        CutWork loaded = dao.load(id);
        // The image path joins base path and image name with a slash.
        assertEquals("/works/1/1.png", loaded.getImagePath());
        assertNull(loaded.getData());
        assertEquals(7L, loaded.getTime());

        loaded.setData("{}");
        dao.update(loaded);
        dao.detachAll();
        assertEquals("{}", dao.load(id).getData());

        dao.delete(loaded);
        assertNull(dao.load(id));
        assertEquals(0, dao.count());
    }
}
