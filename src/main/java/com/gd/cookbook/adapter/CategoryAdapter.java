/*
 * Adapts a list of Category objects to list rows, each showing the title in a custom typeface and
 * a thumbnail fetched over the network. Rows are recycled through the convertView argument. Images
 * come from the ImageLoader held by the CustomImageLoader singleton.
 */
package com.gd.cookbook.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.gd.cookbook.R;
import com.gd.cookbook.objects.Category;
import com.gd.cookbook.utils.CustomFont;
import com.gd.cookbook.utils.CustomImageLoader;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter{

    Activity activity;
    ArrayList<Category> CategoryList = new ArrayList<>();
    /**
     * Static, so all adapter instances share one inflater; the constructor overwrites it and
     * getView refills it if null.
     */
    private static LayoutInflater inflater = null;
    private ImageLoader imageLoader;
    NetworkImageView imageView;
    TextView tv_title;

    public CategoryAdapter(Activity mainActivity, ArrayList<Category> categoryList) {
        this.activity = mainActivity;
        this.CategoryList=categoryList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return CategoryList.size();
    }

    @Override
    public Object getItem(int i) {
        return CategoryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final View vi;
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null view means no recycled row is available. Otherwise the old row is reused, and the
        // title and image below are overwritten, so nothing from its earlier item stays visible.
        if (view == null) {
            vi = inflater.inflate(R.layout.category_adapter, null);
        } else {
            vi = view;
        }
        imageView = (NetworkImageView) vi.findViewById(R.id.image);
        CustomFont font = new CustomFont(activity);
        tv_title = (TextView)vi.findViewById(R.id.tv_title) ;
        imageLoader = CustomImageLoader.getInstance(activity).getImageLoader();
        tv_title.setTypeface(font.setFontStyle("TimmanaRegular.ttf"));
        Category category = CategoryList.get(i);
        tv_title.setText(category.getTitle());
        // The listener shows my_progress_indeterminate while loading and img_loading if the
        // request fails. setImageUrl then binds the view to this URL, so a recycled row shows this
        // item's image.
        imageLoader.get(category.getThumb(), ImageLoader.getImageListener(imageView, R.drawable.my_progress_indeterminate, R.drawable.img_loading));
        imageView.setImageUrl(category.getThumb(), imageLoader);
        return vi;
    }
}
