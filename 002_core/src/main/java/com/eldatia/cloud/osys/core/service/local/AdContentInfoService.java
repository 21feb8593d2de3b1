/*
 * Serves the ad-content admin screens with a paged query and four key/value lookups for filter
 * drop-downs. The paged query copies the request's condition fields onto an AdContentInfoExt. The
 * DAO returns one page of rows, and each row becomes a DTO whose source, create time and enable
 * flag are rewritten as display text. The lookups read no stored data: three list enum constants
 * in declaration order, and one returns a fixed two-entry list.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.dao.AdContentInfoDao;
import com.eldatia.cloud.osys.entityExt.AdContentInfoExt;
import com.eldatia.cloud.osys.model.dto.request.adContentInfo.QueryAdContentInfosReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.adContentInfo.QueryAdContentInfosResDto;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.enums.ActivityBelongToEnum;
import com.eldatia.cloud.osys.model.enums.AdContentTypeEnum;
import com.eldatia.cloud.osys.model.enums.AdTypesEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdContentInfoService {
	
	@Autowired
	private AdContentInfoDao adContentInfoDao;

	public PageResult<QueryAdContentInfosResDto> queryAdContentInfosByPage(QueryAdContentInfosReqDto queryAdContentInfosReqDto,
			int pageIndex, int pageSize) {
		AdContentInfoExt adPositionSettingExt = new AdContentInfoExt();
		// Request properties whose names match AdContentInfoExt properties become the DAO's
		// filter; request fields with no matching property are not copied.
		BeanUtils.copyProperties(queryAdContentInfosReqDto, adPositionSettingExt);
		Page<AdContentInfoExt> page = adContentInfoDao.selectByCondition(adPositionSettingExt, pageIndex, pageSize);
		// PageResult is built from the Page so it carries the paging totals, and its list is then
		// replaced with the converted DTOs, so it is empty rather than null when no rows match.
		PageResult pageResult = new PageResult(page);
		List<AdContentInfoExt> result = page.getResult();
		List<QueryAdContentInfosResDto> dtos = new ArrayList<QueryAdContentInfosResDto>();
		if (result != null && !result.isEmpty()) {
			for (AdContentInfoExt apse : result) {
				QueryAdContentInfosResDto dto = new QueryAdContentInfosResDto();
				BeanUtils.copyProperties(apse, dto);
				String fromType = apse.getFromType();
				if(!StringUtils.isEmpty(fromType)) {
					// The stored source code is swapped for its ActivityBelongToEnum description;
					// a null or empty value keeps whatever the bean copy put there.
					dto.setFromType(ActivityBelongToEnum.queryDesc(fromType));
				}
				Date createTime = apse.getCreateTime();
				if(createTime != null) {
					dto.setCreateTime(DateKit.getDateString(createTime, "yyyy-MM-dd HH:mm:ss"));
				}
				String isEnable = apse.getIsEnable();
				if(!StringUtils.isEmpty(isEnable)) {
					// Only "0" maps to 上架; any other non-empty value, such as "1" or "2", is shown
					// as 下架.
					dto.setIsEnable("0".equals(isEnable) ? "上架" : "下架");
				}
				dtos.add(dto);
			}
		}
		pageResult.setList(dtos);
		return pageResult;
	}

	public List<KeyValue> queryFromTypes() {
		ActivityBelongToEnum[] values = ActivityBelongToEnum.values();
		List<KeyValue> kvs = new ArrayList<KeyValue>();
		for (ActivityBelongToEnum e : values) {
			KeyValue kv = new KeyValue();
			kv.setKey(e.getType());
			kv.setValue(e.getDesc());
			kvs.add(kv);
		}
		return kvs;
	}

	public List<KeyValue> queryContentTypes() {
		AdContentTypeEnum[] values = AdContentTypeEnum.values();
		List<KeyValue> kvs = new ArrayList<KeyValue>();
		for (AdContentTypeEnum e : values) {
			KeyValue kv = new KeyValue();
			kv.setKey(e.getKey());
			kv.setValue(e.getName());
			kvs.add(kv);
		}
		return kvs;
	}

	public List<KeyValue> queryAdTypes() {
		AdTypesEnum[] values = AdTypesEnum.values();
		List<KeyValue> kvs = new ArrayList<KeyValue>();
		for (AdTypesEnum e : values) {
			KeyValue kv = new KeyValue();
			kv.setKey(e.getKey());
			kv.setValue(e.getName());
			kvs.add(kv);
		}
		return kvs;
	}

	/**
	 * Keys are the integers 0 and 1, in the same order as the "0" test used when converting rows
	 * in the paged query.
	 */
	public List<KeyValue> queryIsEnables() {
		List<KeyValue> kvs = new ArrayList<KeyValue>();
		KeyValue kv1 = new KeyValue();
		kv1.setKey(0);
		kv1.setValue("上架");
		kvs.add(kv1);
		KeyValue kv2 = new KeyValue();
		kv2.setKey(1);
		kv2.setValue("下架");
		kvs.add(kv2);
		return kvs;
	}
}
