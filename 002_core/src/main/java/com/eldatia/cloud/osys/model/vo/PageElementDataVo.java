/*
 * Describes a page element and its attributes, each attribute carrying a list of typed values.
 */
package com.eldatia.cloud.osys.model.vo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 页面元素数据：元素名称、描述及其属性
 */
@Data
public class PageElementDataVo {
    private String name;
    private String desc;
    private List<ElementAttr> elementAttrs;

    @Data
    public static class ElementAttr {
        private String name;
        private String desc;
        /**
         * attrVals starts as an empty list, so values can be added without a null check, while
         * elementAttrs stays null until it is set.
         */
        private List<AttrVal> attrVals = new ArrayList<>();

        @Data
        public static class AttrVal<T> {
            private T value;
            private String desc;
        }
    }
}
