/*
 * Shows the recipes of one category and opens a tapped recipe. onCreate titles the screen from the
 * static category, binds an empty CategoryItemList to the adapter and starts GetData. GetData
 * downloads the whole recipes file, takes the JSON array under the category's key and builds one
 * CategoryItem per element. onPostExecute appends them and refreshes the adapter. A tap hands the
 * list and the position to ImageDisplayActivity through its static fields.
 */
package com.gd.cookbook.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gd.cookbook.R;
import com.gd.cookbook.adapter.CategoryImagesAdapter;
import com.gd.cookbook.objects.Category;
import com.gd.cookbook.objects.CategoryItem;
import com.gd.cookbook.utils.CustomFont;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the recipes as JSON and lists those under the key of the tapped category, which
 * CategoriesActivity sets before launch.
 */
public class CategoryImagesActivity extends AppCompatActivity {
    /**
     * One file holds the recipes of every category, keyed by category key, and it is downloaded
     * again each time this screen opens.
     */
    final String textSource = "https://files.example/cook_book_recipes.txt?dl=1";

    /**
     * Set by CategoriesActivity just before launch; onCreate dereferences it straight away.
     */
    public static Category category;

    /**
     * Starts empty; only onPostExecute adds to it, on the UI thread.
     */
    ArrayList<CategoryItem> CategoryItemList = new ArrayList<>();
    CategoryImagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_images_activity);
        TextView tv = (TextView) findViewById(R.id.tv_cat_name);
        tv.setTypeface(new CustomFont(this).setFontStyle("TimmanaRegular.ttf"));
        tv.setText(category.getTitle());

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ListView listView = (ListView) findViewById(R.id.listview);
        adapter = new CategoryImagesAdapter(this, CategoryItemList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The list object itself is passed, so ImageDisplayActivity sees the same items in
                // the same order, and currentPos indexes into it; tapping row 1 of two gives size
                // 2 and position 1.
                ImageDisplayActivity.CategoryItemList = CategoryItemList;
                ImageDisplayActivity.currentPos = position;
                startActivity(new Intent(CategoryImagesActivity.this, ImageDisplayActivity.class));
            }
        });
        // Started after the adapter is assigned, so onPostExecute always finds it set.
        new GetData().execute();
    }

    /**
     * Reads the file on a worker thread; the list shown changes only on the UI thread, in
     * onPostExecute. A missing key or a failed download leaves it empty.
     */
    class GetData extends AsyncTask<Void, Void, Void> {
        ArrayList<CategoryItem> items = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the entire
            // stream as one token. Try-with-resources closes the scanner and the stream.
            try (Scanner scanner = new Scanner(new URL(textSource).openStream(), "UTF-8")) {
                // getJSONArray throws JSONException when the key is absent; the catch below then
                // leaves items empty and the list shows no rows.
                JSONArray itemsArray = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray(category.getKey());
                // Every element must have all eight string fields. A missing one throws
                // JSONException, which ends the loop; items added before it are still shown.
                for (int i = 0; i < itemsArray.length(); i++) {
                    JSONObject itemObject = itemsArray.getJSONObject(i);
                    CategoryItem item = new CategoryItem();
                    item.setTitle(itemObject.getString("title"));
                    item.setThumb(itemObject.getString("thumb"));
                    item.setRecipe(itemObject.getString("recipe"));
                    item.setRecipeTag(itemObject.getString("recipe_tag"));
                    item.setMasala(itemObject.getString("masala"));
                    item.setMasalaTag(itemObject.getString("masala_tag"));
                    item.setMaking(itemObject.getString("making"));
                    item.setMakingTag(itemObject.getString("making_tag"));
                    items.add(item);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Appends rather than replaces; each activity instance has its own list and runs
            // GetData once, so rows are not doubled.
            CategoryItemList.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }
}
