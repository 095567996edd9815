/*
 * Supplies a grid with one cell per entry of an int array of image resource ids, and uses Picasso
 * to load and resize each drawable into the cell's ImageView. A view-holder stored as the cell's
 * tag lets recycled cells skip the findViewById lookup.
 */
package fenravo.newyearframes;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private final int[] images;

    public GridViewAdapter(Context c, int[] IMAGES) {
        mContext = c;
        images = IMAGES;

    }

    @Override
    public int getCount() {

        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;
        // A fresh cell gets a new holder whose imageview is still null, so the check below fills
        // it in; a recycled cell reuses the holder that was saved as its tag.
        if (convertView == null) {
            grid = inflater.inflate(R.layout.gridview_image_item, null);
            ImageView imageView = grid.findViewById(R.id.imgPattern);
            Picasso.with(mContext).load(images[position]).resize(130, 170).into(imageView);
            viewHolder = new ViewHolder();
        } else {
            grid = convertView;
            viewHolder = (ViewHolder) grid.getTag();
        }
        if (viewHolder.imageview == null) {
            viewHolder.imageview = grid.findViewById(R.id.imgPattern);
        }
        try {
            Picasso.with(mContext).load(images[position]).resize(150, 200).into(viewHolder.imageview);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Saving the holder here lets the next reuse of this cell read it back in the else branch
        // above.
        grid.setTag(viewHolder);

        return grid;
    }

    private class ViewHolder {
        ImageView imageview;
    }

}
