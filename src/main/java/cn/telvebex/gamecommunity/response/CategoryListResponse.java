/*
 * Holds a list of Category items and an int version, and builds a descriptor that binds the
 * categories and version keys to them through their accessors.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.FieldDescriptor;

import java.util.List;

public class CategoryListResponse extends ListResponse {

    List categories;
    int version;

    public static FieldDescriptor createCategoryListType() {
        FieldDescriptor type = new CategoryListResponseType(CategoryListResponse.class, "categoryListResponse");
        type.getFields().put("categories", new CategoriesAccessor(Category.class));
        type.getFields().put("version", new VersionAccessor());
        return type;
    }

}
