/*
 * Declares a chain of empty static nested classes, DataBean through IeltsCategoryThemesBean, with
 * no fields or methods.
 */
package com.eltelix.client.newentity;

/**
 * des:请求分类列表数据
 */

public class IeltsCategoryList {

    public static class DataBean {

        public static class DomainListBean {

            public static class CategoryTestDomainsBean {

                public static class IeltsCategoryThemesBean {
                }
            }
        }
    }
}
