package com.TalteVo.control.newBean.bean;

/** An entry of the record list's calendar header; RecordNewListAdapter only keeps a list of them. */
public class DataItemBean {
}
