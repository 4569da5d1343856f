package com.luck.picture.lib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the picker: its name and the paths of its images, newest first.
 */
public class LocalMediaFolder {
    public String name;
    public List<String> images = new ArrayList<>();

    public LocalMediaFolder(String name) {
        this.name = name;
    }
}
