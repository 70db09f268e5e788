package com.zaldanix.thunderzapcontrol;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A Custom Arrayadapter to return an Custom View for Drawer List
 */

public class DrawerListAdapter extends ArrayAdapter {
    /**
     * Shares its order with selectItem's positions, which the icon switch below also follows.
     */
    String[] sections;
    /**
     * Starts at 0, matching the dashboard that DrawerStart selects on first launch.
     */
    private int selectedPosition;
    private Context context;
    private int layoutResId;
    final DrawerStart drawerStart;

    /**
     * ArrayAdapter Constructor
     * @param context activity context
     * @param layoutId id of the layout required
     * @param objects list of object to be bound in list view
     */
    public DrawerListAdapter(DrawerStart drawerStart, Context context, int layoutId, String[] objects) {
        // context must be an Activity, because getView casts it to inflate rows.
        super(context, layoutId, objects);
        this.drawerStart = drawerStart;
        layoutResId = layoutId;
        this.context = context;
        sections = objects;
    }

    /**
     * Redraws every row so that only the new position is shown in bold.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Notify the adapter that the data has changed so that the ListView can redraw itself
        notifyDataSetChanged();
    }

    /*
     * Overriding ArrayAdapter GetView Method to return our Custom View
     */
    @Override
    public View getView(int position,
                        View convertView, ViewGroup parent) {
        // Inflating the Custom Drawer List Row Layout using LayoutInflater
        View view = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text1);
        // Setting the text view title according to position
        textView.setText(sections[position]);
        //Changing the typeface
        textView.setTypeface(null, position == selectedPosition ? Typeface.BOLD:Typeface.NORMAL);
        //Draw icons for drawer and set them according to order
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewIcon);
        // Positions above 7 keep whatever icon the row layout defines.
        switch (position) {
            case 0:
                imageView.setImageDrawable(drawerStart.getResources().getDrawable(R.drawable.ic_dash));
                break;
            case 1:
                imageView.setImageDrawable(drawerStart.getResources().getDrawable(R.drawable.ic_cpu));
                break;
            case 2:
                imageView.setImageDrawable(drawerStart.getResources().getDrawable(R.drawable.ic_gpu));
                break;
            case 3:
                imageView.setImageDrawable(drawerStart.getResources().getDrawable(R.drawable.ic_memory));
                break;
            case 4:
                imageView.setImageDrawable(drawerStart.getResources().getDrawable(R.drawable.ic_network));
                break;
            case 5:
                imageView.setImageDrawable(drawerStart.getResources().getDrawable(R.drawable.ic_tz));
                break;
            case 6:
                imageView.setImageDrawable(drawerStart.getResources().getDrawable(R.drawable.ic_about));
                break;
            case 7:
                imageView.setImageDrawable(drawerStart.getResources().getDrawable(R.drawable.ic_settings));
                break;
        }
        return view;
    }
}
