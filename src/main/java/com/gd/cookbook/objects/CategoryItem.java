/*
 * Holds eight text values for one item as a mutable bean; each getter returns whatever its setter
 * last stored, with no checks or copying.
 */
package com.gd.cookbook.objects;

public class CategoryItem {
     /**
      * Fields are package-private, so classes in this package can read or write them without the
      * accessors; each starts as null until set.
      */
     String title, recipe, making, thumb,masala,recipeTag,masalaTag,makingTag;
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getRecipe() {
        return recipe;
    }
    public void setRecipe(String recipe) {
        this.recipe = recipe;
    }

    public String getMaking() {
        return making;
    }

    public void setMaking(String making) {
        this.making = making;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
    public String getMasala() {
        return masala;
    }

    public void setMasala(String masala) {
        this.masala = masala;
    }
    public String getRecipeTag() {
        return recipeTag;
    }

    public void setRecipeTag(String recipeTag) {
        this.recipeTag = recipeTag;
    }
    public String getMasalaTag() {
        return masalaTag;
    }

    public void setMasalaTag(String masalaTag) {
        this.masalaTag = masalaTag;
    }
    public String getMakingTag() {
        return makingTag;
    }

    /**
     * Setters accept null or empty strings as given, so callers reading these values must handle
     * null.
     */
    public void setMakingTag(String makingTag) {
        this.makingTag = makingTag;
    }
}
