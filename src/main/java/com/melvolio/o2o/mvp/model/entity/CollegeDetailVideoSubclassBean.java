/*
 * Lombok data holder for one chapter: id, long duration, title, video string and integer learned
 * value.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

@Data
public class CollegeDetailVideoSubclassBean {

    private int chapterId;
    private long chapterDuration;
    private String title;
    private String video;
    private int learned;

}
