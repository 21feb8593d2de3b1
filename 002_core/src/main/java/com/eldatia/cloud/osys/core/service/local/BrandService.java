/*
 * Maps brand rows from BrandDao into response DTOs, either all at once or one page at a time
 * wrapped in a PageResult that keeps the paging details.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.BrandDao;
import com.eldatia.cloud.osys.entityExt.BrandExt;
import com.eldatia.cloud.osys.model.dto.request.activity.brand.QueryBrandsReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.activity.brand.QueryBrandsResDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BrandService extends OSystemBaseService {

	@Autowired
	private BrandDao brandDao;

	/**
	 * 获取所有的品牌
	 */
	public List<QueryBrandsResDto> getBrands() {
		List<BrandExt> brandExts = brandDao.selectBrands();
		if (brandExts == null || brandExts.isEmpty()) {
			logger.debug("没有找到数据");
			// Returns null rather than an empty list when no brands exist, so callers must handle
			// null.
			return null ;
		}
		List<QueryBrandsResDto> dtos = new ArrayList<QueryBrandsResDto>();
		for (BrandExt be : brandExts) {
			QueryBrandsResDto dto = new QueryBrandsResDto();
			// Spring's copyProperties takes the source first and copies matching property names
			// from be into dto.
			BeanUtils.copyProperties(be, dto);
			dtos.add(dto);
		}
		return dtos ;
	}

	/**
	 * 条件分页查询品牌
	 * @param queryBrandsReqDto
	 */
	public PageResult<QueryBrandsResDto> quyeryBrandsByPage(QueryBrandsReqDto queryBrandsReqDto, int pageIndex, int pageSize) {
		BrandExt brandExt = new BrandExt();
		// Request fields are copied onto a BrandExt that serves as the query filter.
		BeanUtils.copyProperties(queryBrandsReqDto, brandExt);
		Page<BrandExt> brandExts = brandDao.queryBrandsByPage(brandExt,pageIndex,pageSize);
		// Built from the Page to carry its paging details. Its list is replaced by the DTOs before
		// it is returned.
		PageResult pageResult = new PageResult(brandExts);
		List<BrandExt> resultList = brandExts.getResult();
		Assert.checkNotNull(resultList, "暂不存在该品牌!");
		List<QueryBrandsResDto> dtos = new ArrayList<QueryBrandsResDto>();
		for (BrandExt be : resultList) {
			QueryBrandsResDto dto = new QueryBrandsResDto();
			BeanUtils.copyProperties(be, dto);
			dtos.add(dto);
		}
		pageResult.setList(dtos);
		return pageResult;
	}

}
