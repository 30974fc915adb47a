/*
 * Lombok data holder for one lesson: its id, number and title, plus the chapter beans inside it.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CollegeDetailVideoBean {

    private int lessonId;
    private int lessonNumber;
    private String lessonTitle;
    private List<CollegeDetailVideoSubclassBean> chapterList;

}
