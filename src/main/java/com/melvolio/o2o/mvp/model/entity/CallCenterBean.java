/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for a named group of
 * question-and-answer entries; each entry may add content lines and a tip with a title and lines.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CallCenterBean {

    private String name;
    private List<QuesBean> qa;
    /**
     * For a boolean named isShow, Lombok generates the accessors isShow() and setShow().
     */
    private boolean isShow;

    @Data
    public static class QuesBean implements Serializable{

        // question
        private String q;
        // answer
        private String a;
        private List<String> content;
        private TipsBean tips;

        @Data
        public static class TipsBean implements Serializable{
            // tip title
            private String tit;
            private List<String> content;
        }
    }
}
