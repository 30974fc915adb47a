/*
 * Lombok data holder for one subject's detail: id, exam id, integer qualified value, name, study
 * count, score, introduction, two image strings and courseware.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

@Data
public class CollegeDetailBean {

    private int id;
    private int examId;
    private int qualified;
    private String subjectName;
    private int studyNumber;
    private int subjectScore;
    private String introduction;
    private String image;
    private String backImage;
    private String courseware;

}
