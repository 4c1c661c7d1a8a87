/*
 * Lays a chapter's comments out as grid cells. Each cell shows only the number of the verse the
 * comment is on, and the comment text is not drawn here.
 */
package com.dravelin.lisakjv.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.model.CommentsBean;

import java.util.ArrayList;

/** One grid cell a commented verse, showing its number. */
public class AdapterVerseList extends ArrayAdapter<CommentsBean> {
    public AdapterVerseList(Context context, ArrayList<CommentsBean> comments) {
        super(context, R.layout.item_goto_grid_cell, comments);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView cell = (TextView) super.getView(position, convertView, parent);
        // String.valueOf is needed because setText with a bare int would be taken as a string
        // resource id. A comment on verse 7 shows "7".
        cell.setText(String.valueOf(getItem(position).verse));
        return cell;
    }
}
