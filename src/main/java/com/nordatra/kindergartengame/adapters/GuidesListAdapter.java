/*
 * Adapts a list of Guide objects to a list view, with one row per guide showing only its name.
 */
package com.nordatra.kindergartengame.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordatra.kindergartengame.R;
import com.nordatra.kindergartengame.models.Guide;

import java.util.List;

public class GuidesListAdapter extends BaseAdapter {

    private Context context;
    private List<Guide> guidesList;

    public GuidesListAdapter(Context context, List<Guide> guidesList) {
        this.context = context;
        this.guidesList = guidesList;
    }

    @Override
    public int getCount() {
        return guidesList.size();
    }

    @Override
    public Object getItem(int position) {
        return guidesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so click handlers should identify rows by position or by the tag
        // set in getView.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, and convertView is not reused.
        View v = View.inflate(this.context, R.layout.guides_list_item, null);

        Guide guide = guidesList.get(position);
        String guideName = guide.getGuideName();

        TextView guideNameTV = v.findViewById(R.id.guide_name);
        guideNameTV.setText(guideName);
        // The position is stored as the row's tag, so a click handler can look up the guide with
        // getItem.
        v.setTag(position);

        return v;
    }
}
