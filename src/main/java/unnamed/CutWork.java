/*
 * Plain data record for one saved work row: the id, the folder, the image file name inside that
 * folder, the JSON data and the save time, read and written through getters and setters.
 */
package unnamed;

/**
 * A saved work: its folder, the exported image's file name inside it, the background and
 * stickers as JSON, and the save time.
 */
public class CutWork {

    public Long id;
    public String basePath;
    public String workName;
    public String data;
    public long time;

    public CutWork(Long id, String basePath, String workName, String data, long time) {
        this.id = id;
        this.basePath = basePath;
        this.workName = workName;
        this.data = data;
        this.time = time;
    }

    /**
     * Empty constructor: id stays null, the strings stay null and time stays 0 until the setters
     * fill them.
     */
    public CutWork() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Joins the folder and the file name with a forward slash, so basePath "/w/1" and workName
     * "a.png" give "/w/1/a.png"; a null part is written as the text "null".
     */
    public String getImagePath() {
        return basePath + "/" + workName;
    }
}
