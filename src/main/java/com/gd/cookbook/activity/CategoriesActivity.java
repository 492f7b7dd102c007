/*
 * Shows the categories held in the static CategoryList as a list and opens the next screen on a
 * tap. A tapped row opens the recipe screen, after the chosen Category is put in
 * CategoryImagesActivity.category. The about icon opens AboutAppActivity. CategoryList must be
 * filled before this screen is created, since onCreate reads it once to build the adapter.
 */
package com.gd.cookbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gd.cookbook.R;
import com.gd.cookbook.adapter.CategoryAdapter;
import com.gd.cookbook.objects.Category;
import com.gd.cookbook.utils.CustomFont;

import java.util.ArrayList;

/**
 * Lists the categories that SplashActivity downloaded. A tap opens that category's recipes.
 */
public class CategoriesActivity extends AppCompatActivity {

    /**
     * Static, so it outlives any one activity and is shared with whatever fills it. The tests read
     * it after the splash screen runs and expect each category once, even when the splash screen
     * runs twice in one process.
     */
    public static ArrayList<Category> CategoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categories_activity);
        TextView tv = (TextView) findViewById(R.id.tv_cat_name);
        tv.setTypeface(new CustomFont(this).setFontStyle("TimmanaRegular.ttf"));

        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new CategoryAdapter(this, CategoryList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped category is handed on through a static field, as the list was.
                CategoryImagesActivity.category = CategoryList.get(position);
                startActivity(new Intent(CategoriesActivity.this, CategoryImagesActivity.class));
            }
        });

        findViewById(R.id.iv_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CategoriesActivity.this, AboutAppActivity.class));
            }
        });
    }
}
