/*
 * Binds rows like the category list does, but over CategoryItem objects with the
 * category_image_adapter layout. Each row gets the item's title in a custom typeface and its
 * network thumbnail. Positions map directly to indexes in the list given to the constructor.
 */
package com.gd.cookbook.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.gd.cookbook.R;
import com.gd.cookbook.objects.CategoryItem;
import com.gd.cookbook.utils.CustomFont;
import com.gd.cookbook.utils.CustomImageLoader;

import java.util.ArrayList;

public class CategoryImagesAdapter extends BaseAdapter {

    Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list object, so getCount and
     * getView read the caller's list.
     */
    ArrayList<CategoryItem> CategoryItemList = new ArrayList<>();
    private static LayoutInflater inflater = null;
    private ImageLoader imageLoader;
    NetworkImageView imageView;
    TextView tv_title;
    LinearLayout layout;

    public CategoryImagesAdapter(Activity mainActivity, ArrayList<CategoryItem> categoryList) {
        this.activity = mainActivity;
        this.CategoryItemList = categoryList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return CategoryItemList.size();
    }

    @Override
    public Object getItem(int i) {
        return CategoryItemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final View vi;
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reusing a non-null view avoids inflating a layout per row; the title and image are reset
        // below, so a recycled row carries no stale title or image.
        if (view == null) {
            vi = inflater.inflate(R.layout.category_image_adapter, null);
        } else {
            vi = view;
        }

        CustomFont font = new CustomFont(activity);
        imageView = (NetworkImageView) vi.findViewById(R.id.image);
        tv_title = (TextView)vi.findViewById(R.id.tv_title) ;
        tv_title.setTypeface(font.setFontStyle("TimmanaRegular.ttf"));
        imageLoader = CustomImageLoader.getInstance(activity).getImageLoader();
        CategoryItem item = CategoryItemList.get(i);
        tv_title.setText(item.getTitle());
        // The default drawable stays up until the thumbnail arrives, and the error drawable
        // replaces it if the image cannot be loaded.
        imageLoader.get(item.getThumb(), ImageLoader.getImageListener(imageView, R.drawable.my_progress_indeterminate, R.drawable.img_loading));
        imageView.setImageUrl(item.getThumb(), imageLoader);
        return vi;
    }
}
