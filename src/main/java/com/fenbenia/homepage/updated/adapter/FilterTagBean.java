package com.fenbenia.homepage.updated.adapter;

/** One tag of a filter flow layout: the id sent as the filter value and the title shown. */
public class FilterTagBean<T> {
    private final T id;
    private final String title;

    public FilterTagBean(T id, String title) {
        this.id = id;
        this.title = title;
    }

    public T getId() { return id; }
    public String getTitle() { return title; }
}
