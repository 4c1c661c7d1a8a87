/*
 * Plain mutable holder whose title and time AdapterUserDetails joins into one row's text.
 */
package com.dravelin.lisakjv.model;

/** One recorded activity: what was read or heard, and at what time of its day. */
public class TrackingBean {
    public String title;
    public String time;
}
