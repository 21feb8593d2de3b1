/*
 * Lists, looks up, creates, updates and deletes search hotword records through
 * SearchKeywordHotwordDao, using BeanUtils.copyProperties to move values between request DTOs,
 * entities and response DTOs. The paged list replaces the numeric app type and enable codes with
 * descriptions from enums on the response DTO. The single lookup keeps each code and its
 * description together in a KeyValue. Create and update stamp the logged-in user from
 * OSystemBaseService and the current time. Batch delete calls the single delete for each id, and
 * the single delete checks first that the record exists.
 */
package com.eldatia.cloud.osys.core.service.local.searchKeywordHotword;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.SearchKeywordHotwordDao;
import com.eldatia.cloud.osys.entity.SearchKeywordHotword;
import com.eldatia.cloud.osys.entityExt.SearchKeywordHotwordExt;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.searchKeywordHotword.QuerySearchKeywordHotwordsReqDto;
import com.eldatia.cloud.osys.model.dto.request.searchKeywordHotword.UpdateSearchKeywordHotwordReqDto;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.dto.response.searchKeywordHotword.QuerySearchKeywordHotwordResDto;
import com.eldatia.cloud.osys.model.dto.response.searchKeywordHotword.QuerySearchKeywordHotwordsResDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SearchKeywordHotwordService extends OSystemBaseService{

	@Autowired
	private SearchKeywordHotwordDao searchKeywordHotwordDao;
	
	public PageResult<QuerySearchKeywordHotwordsResDto> querySearchKeywordHotwordsByPage(QuerySearchKeywordHotwordsReqDto querySearchKeywordHotwordsReqDto,int pageIndex,int pageSize){
		Assert.checkNotNull(querySearchKeywordHotwordsReqDto, "参数不能为空！");
		SearchKeywordHotwordExt record = new SearchKeywordHotwordExt();
		// Spring's copyProperties skips properties whose types are not assignable, and isEnable is
		// a String here but an Integer on the record, so it is converted by hand below.
		BeanUtils.copyProperties(querySearchKeywordHotwordsReqDto, record);
		String isEnableStr = querySearchKeywordHotwordsReqDto.getIsEnable();
		// An empty string becomes null, and a numeric string such as "1" becomes 1; a non-numeric
		// value makes Integer.parseInt throw NumberFormatException.
		record.setIsEnable(StringUtils.isEmpty(isEnableStr)?null:Integer.parseInt(isEnableStr));
		Page<SearchKeywordHotwordExt> page = searchKeywordHotwordDao.selectByCondition(record, pageIndex, pageSize);
		// The PageResult takes its paging data from the DAO page, and its list is replaced at the
		// end with the converted DTOs.
		PageResult pageResult = new PageResult(page);
		List<QuerySearchKeywordHotwordsResDto> dtos = new ArrayList<QuerySearchKeywordHotwordsResDto>();
		for(SearchKeywordHotwordExt skhe:page){
			QuerySearchKeywordHotwordsResDto dto = new QuerySearchKeywordHotwordsResDto();
			BeanUtils.copyProperties(skhe, dto);
			Integer appType = skhe.getAppType();
			// In this response the appType and isEnable fields hold the descriptions from the
			// enums, not the stored codes.
			dto.setAppType(QuerySearchKeywordHotwordsResDto.AppTypeEnum.getDesc(appType));
			Integer isEnable = skhe.getIsEnable();
			dto.setIsEnable(QuerySearchKeywordHotwordsResDto.IsEnableEnum.getDesc(isEnable));
			dtos.add(dto);
		}
		pageResult.setList(dtos);
		return pageResult;
	}
	
	public QuerySearchKeywordHotwordResDto querySearchKeywordHotword(String id){
		Assert.isBlank(id, "id不能为空！");
		SearchKeywordHotword searchKeywordHotword = searchKeywordHotwordDao.selectByPrimaryKey(id);
		// A missing row returns null here, while update and delete throw through Assert when the
		// row is missing.
		if(searchKeywordHotword==null){
			return null;
		}
		QuerySearchKeywordHotwordResDto dto = new QuerySearchKeywordHotwordResDto();
		BeanUtils.copyProperties(searchKeywordHotword, dto);
		
		KeyValue appTypeKV = new KeyValue();
		Integer appType = searchKeywordHotword.getAppType();
		appTypeKV.setKey(appType);
		// The null check avoids the enum lookup, so a record with no app type gives a KeyValue
		// whose key and value are both null.
		appTypeKV.setValue(appType==null?null:QuerySearchKeywordHotwordResDto.AppTypeEnum.getDesc(searchKeywordHotword.getAppType()));
		dto.setAppType(appTypeKV);
		KeyValue isEnableKV = new KeyValue();
		Integer isEnable = searchKeywordHotword.getIsEnable();
		isEnableKV.setKey(isEnable);
		isEnableKV.setValue(isEnable==null?null:QuerySearchKeywordHotwordResDto.IsEnableEnum.getDesc(searchKeywordHotword.getIsEnable()));
		dto.setIsEnable(isEnableKV);
		
		return dto;
	}
	
	public boolean saveSearchKeywordHotword(UpdateSearchKeywordHotwordReqDto updateSearchKeywordHotwordReqDto){
		Assert.checkNotNull(updateSearchKeywordHotwordReqDto, "参数不能为空！");
		String keyword = updateSearchKeywordHotwordReqDto.getKeyword();
		Assert.isBlank(keyword, "热门关键词不能为空！");
		// String.length counts UTF-16 units, so the limit is 10 characters of any script; for
		// example, 11 ASCII letters are rejected just as 11 Chinese characters are.
		if(keyword.length()>10){
			throw new BusinessException("关键词不能超过10个中文字");
		}
		Integer appType = updateSearchKeywordHotwordReqDto.getAppType();
		Assert.checkNotNull(appType, "客户端类型不能为空！");
		Integer isEnable = updateSearchKeywordHotwordReqDto.getIsEnable();
		Assert.checkNotNull(isEnable, "是否可用不能为空！");
		SearchKeywordHotword record = new SearchKeywordHotword();
		BeanUtils.copyProperties(updateSearchKeywordHotwordReqDto, record);
		
		// The generated UUID overwrites any id copied from the request, so saving always inserts a
		// new row. Creator and reviser are the same user, and both dates are the same instant.
		String uuid = UUIDUtil.generateUUID();
		Date nowTime = DateKit.now();
		String userId = this.getLoginUser().getUserId();
		record.setId(uuid);
		record.setCreator(userId);
		record.setReviser(userId);
		record.setCreateDate(nowTime);
		record.setReviseDate(nowTime);
		// insertSelective returns the number of rows affected, so true means at least one row was
		// written.
		return searchKeywordHotwordDao.insertSelective(record)>0;
	}
	
	public boolean updateSearchKeywordHotword(UpdateSearchKeywordHotwordReqDto updateSearchKeywordHotwordReqDto){
		Assert.checkNotNull(updateSearchKeywordHotwordReqDto, "参数不能为空！");
		String id = updateSearchKeywordHotwordReqDto.getId();
		Assert.isBlank(id, "id不能为空！");
		String keyword = updateSearchKeywordHotwordReqDto.getKeyword();
		// On update the keyword is optional; the length rule applies only when a keyword is
		// supplied.
		if(!StringUtils.isEmpty(keyword)){
			if(keyword.length()>10){
				throw new BusinessException("关键词不能超过10个中文字");
			}
		}
		SearchKeywordHotword record = searchKeywordHotwordDao.selectByPrimaryKey(id);
		Assert.checkNotNull(record, "该热门关键词不存在！");
		// Loading the row first lets the request overlay the stored values; Spring's
		// copyProperties also copies null request fields onto the loaded record.
		BeanUtils.copyProperties(updateSearchKeywordHotwordReqDto, record);
		Date nowTime = DateKit.now();
		String userId = this.getLoginUser().getUserId();
		record.setReviser(userId);
		record.setReviseDate(nowTime);
		return searchKeywordHotwordDao.updateByPrimaryKeySelective(record)>0;
	}
	
	public boolean deleteSearchKeywordHotword(String id){
		Assert.isBlank(id, "id不能为空！");
		SearchKeywordHotword record = searchKeywordHotwordDao.selectByPrimaryKey(id);
		Assert.checkNotNull(record, "该热门关键词不存在！");
		return searchKeywordHotwordDao.deleteByPrimaryKey(id)>0;
	}
	
	/**
	 * The ids are handled in order, and the first blank or unknown id throws, so ids after it are
	 * never attempted. The method returns true whatever the row counts of the individual deletes.
	 */
	public boolean deleteSearchKeywordHotwords(String[] ids){
		if(ids==null||ids.length==0){
			throw new BusinessException("id不能为空！");
		}
		for (String id : ids) {
			this.deleteSearchKeywordHotword(id);
		}
		return true;
	}
	
}
