/*
 * Lombok data holder for one recommended subject, with getters, setters, equals, hashCode and
 * toString generated.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;
import lombok.ToString;

/**
 * 推荐科目
 */
@ToString
@Data
public class CollegeRecommendBean {

    private int id;
    private int recordId;
    private int examId;
    private String name;
    private int userCount;
    private String image;
    private String lastStudyDate;
    private int pass;
}
