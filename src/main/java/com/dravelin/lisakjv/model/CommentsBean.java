/*
 * Plain holder, filled row by row from the comment table's verse and text columns.
 */
package com.dravelin.lisakjv.model;

/** A comment's HTML text and the verse it is on. */
public class CommentsBean {
    public int verse;
    public String text;
}
