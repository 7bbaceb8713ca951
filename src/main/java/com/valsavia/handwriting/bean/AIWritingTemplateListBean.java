/*
 * A template's title and content with no setters, read back from the cache as a list and shown one
 * per row by AIWritingTemplateListFragment.
 */
package com.valsavia.handwriting.bean;

/**
 * AI 写作模板：标题与模板内容
 */
public class AIWritingTemplateListBean {

    private String title;
    private String content;

    public AIWritingTemplateListBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
