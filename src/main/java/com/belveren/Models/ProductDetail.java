/*
 * Public mutable holder pairing a Product with category and sub-category ids and names.
 */
package com.belveren.Models;

public class ProductDetail {
    public String type = "new";
    public Product product = null;
    public Long categoryId = null;
    public String categoryName = null;
    public Long subCategoryId = null;
    public String subCategoryName = null;
}
