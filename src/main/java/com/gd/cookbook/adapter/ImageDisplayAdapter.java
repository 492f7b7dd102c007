/*
 * Builds one ViewPager page per recipe item from the static list on ImageDisplayActivity. Each
 * page shows a thumbnail, title, recipe, making steps and an optional masala section, with
 * headings in one typeface and body text in another. Pages are inflated fresh in instantiateItem
 * and removed in destroyItem, and the inflated view itself serves as the page key.
 */
package com.gd.cookbook.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.gd.cookbook.R;
import com.gd.cookbook.activity.ImageDisplayActivity;
import com.gd.cookbook.objects.CategoryItem;
import com.gd.cookbook.utils.CustomFont;
import com.gd.cookbook.utils.CustomImageLoader;

public class ImageDisplayAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    TextView title,recipe,making,masala,making_tag,recipe_tag,masala_tag;
    private ImageLoader imageLoader;
    LinearLayout layout;

    public ImageDisplayAdapter(Context context){
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count is read live from the static list, so the list must be filled before the pager
        // gets this adapter.
        return ImageDisplayActivity.CategoryItemList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page layout's root must be a RelativeLayout; any other root makes this cast, and the
        // one in destroyItem, throw ClassCastException.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = mLayoutInflater.inflate(R.layout.image_display_adapter, container, false);

        NetworkImageView imageView = (NetworkImageView) itemView.findViewById(R.id.iv);

        CustomFont font = new CustomFont(mContext);
        // These fields are reassigned for every page built, so they point at whichever page the
        // pager created last, not necessarily the visible one.
        title = (TextView)itemView.findViewById(R.id.tv_title);
        recipe = (TextView)itemView.findViewById(R.id.tv_recipe);
        making = (TextView)itemView.findViewById(R.id.tv_making);
        masala = (TextView)itemView.findViewById(R.id.tv_masala);

        recipe_tag = (TextView)itemView.findViewById(R.id.tv_recipe_tag);
        masala_tag = (TextView)itemView.findViewById(R.id.tv_masala_tag);
        making_tag = (TextView)itemView.findViewById(R.id.tv_making_tag);

        layout = (LinearLayout)itemView.findViewById(R.id.l_masala);

        title.setTypeface(font.setFontStyle("TimmanaRegular.ttf"));
        recipe.setTypeface(font.setFontStyle("Ramabhadra.ttf"));
        making.setTypeface(font.setFontStyle("Ramabhadra.ttf"));
        masala.setTypeface(font.setFontStyle("Ramabhadra.ttf"));

        recipe_tag.setTypeface(font.setFontStyle("TimmanaRegular.ttf"));
        masala_tag.setTypeface(font.setFontStyle("TimmanaRegular.ttf"));
        making_tag.setTypeface(font.setFontStyle("TimmanaRegular.ttf"));

        imageLoader = CustomImageLoader.getInstance(mContext).getImageLoader();
        CategoryItem item = ImageDisplayActivity.CategoryItemList.get(position);
        // "np" marks a recipe without a masala section
        if (item.getMasala().equals("np")){
            // Hiding the whole l_masala block hides the text and its tag together. Each page is
            // freshly inflated, so no other branch needs to make it visible again.
            layout.setVisibility(View.GONE);
        }else {
            masala.setText(item.getMasala());
            masala_tag.setText(item.getMasalaTag());
        }
        title.setText(item.getTitle());
        imageLoader.get(item.getThumb(), ImageLoader.getImageListener(imageView, R.drawable.my_progress_indeterminate, R.drawable.img_loading));
        imageView.setImageUrl(item.getThumb(), imageLoader);

        recipe.setText(item.getRecipe());
        recipe_tag.setText(item.getRecipeTag());

        making.setText(item.getMaking());
        making_tag.setText(item.getMakingTag());

        // The pager requires the page to be added to the container here; the returned view is what
        // isViewFromObject and destroyItem later receive.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
