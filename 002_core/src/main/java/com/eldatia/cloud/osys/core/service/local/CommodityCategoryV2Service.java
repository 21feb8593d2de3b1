/*
 * Reads commodity categories from CommodityCategoryV2Dao, either as the direct children of one
 * parent converted to response DTOs or as the full tree of stored nodes.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.CommodityCategoryV2Dao;
import com.eldatia.cloud.osys.entityExt.CommodityCategoryNode;
import com.eldatia.cloud.osys.entityExt.CommodityCategoryV2Ext;
import com.eldatia.cloud.osys.model.dto.response.activity.category.QueryCommodityCategoriesResDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商品分类V2
 */
@Service
public class CommodityCategoryV2Service extends OSystemBaseService {

    @Autowired
    private CommodityCategoryV2Dao commodityCategoryV2Dao;

    /**
     * 根据父分类id查询商品分类
     *
     * @param parentscategoryid
     * @return
     */
    public List<QueryCommodityCategoriesResDto> queryCommodityCategories(String parentscategoryid) {

        // The parent id is checked with Assert.isBlank before any query.
        Assert.isBlank(parentscategoryid, "父分类id不能为空！");
        List<CommodityCategoryV2Ext> cces = commodityCategoryV2Dao.selectCommodityCategories(parentscategoryid);
        // A parent with no children yields null rather than an empty list, so callers must check
        // for null.
        if (cces == null || cces.isEmpty()) {
            logger.debug("没有找到数据");
            return null;
        }
        List<QueryCommodityCategoriesResDto> dtos = new ArrayList<>();
        for (CommodityCategoryV2Ext cce : cces) {
            QueryCommodityCategoriesResDto dto = new QueryCommodityCategoriesResDto();
            // copyProperties fills each DTO from the entity's same-named properties, and the list
            // keeps the DAO's order.
            BeanUtils.copyProperties(cce, dto);
            dtos.add(dto);
        }
        return dtos;
    }

    public List<CommodityCategoryNode>  getAllTree(){

        // Passes the DAO's node list through unchanged.
        return commodityCategoryV2Dao.getAllTree();
    }
}
