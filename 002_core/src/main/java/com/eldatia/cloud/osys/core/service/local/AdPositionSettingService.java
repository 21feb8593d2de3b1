/*
 * Backs the ad-position settings screens with a paged query and two drop-down lookups. The paged
 * query copies request fields onto an AdPositionSettingExt filter, and the DAO returns one page of
 * rows. Each row becomes a DTO whose belong-to value, create time and enable flag are rewritten as
 * display text. The lookups list IsEnableEnum and ActivityBelongToEnum constants as key/value
 * pairs in declaration order, using the same codes the paged query translates.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.dao.AdPositionSettingDao;
import com.eldatia.cloud.osys.entityExt.AdPositionSettingExt;
import com.eldatia.cloud.osys.model.dto.request.adPositionSetting.QueryAdPositionSettingsReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.adPositionSetting.QueryAdPositionSettingsResDto;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.enums.ActivityBelongToEnum;
import com.eldatia.cloud.osys.model.enums.IsEnableEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdPositionSettingService {
	
	@Autowired
	private AdPositionSettingDao adPositionSettingDao;

	public PageResult<QueryAdPositionSettingsResDto> queryAdPositionSettingsByPage(QueryAdPositionSettingsReqDto queryAdPositionSettingsReqDto,
			int pageIndex, int pageSize) {
		AdPositionSettingExt adPositionSettingExt = new AdPositionSettingExt();
		BeanUtils.copyProperties(queryAdPositionSettingsReqDto, adPositionSettingExt);
		Page<AdPositionSettingExt> page = adPositionSettingDao.selectByCondition(adPositionSettingExt,pageIndex, pageSize);
		// Page totals come from the Page itself; the list is overwritten with the converted DTOs,
		// so it is empty rather than null when no rows match.
		PageResult pageResult = new PageResult(page);
		List<AdPositionSettingExt> result = page.getResult();
		List<QueryAdPositionSettingsResDto> dtos = new ArrayList<QueryAdPositionSettingsResDto>();
		if (result != null && !result.isEmpty()) {
			for (AdPositionSettingExt apse : result) {
				QueryAdPositionSettingsResDto dto = new QueryAdPositionSettingsResDto();
				BeanUtils.copyProperties(apse, dto);
				String belongTo = apse.getBelongTo();
				// A null or empty belongTo keeps the value copied from the entity instead of going
				// through the enum lookup.
				if(!StringUtils.isEmpty(belongTo)) {
					dto.setBelongTo(ActivityBelongToEnum.queryDesc(belongTo));
				}
				Date createTime = apse.getCreateTime();
				if(createTime != null) {
					dto.setCreateTime(DateKit.getDateString(createTime, "yyyy-MM-dd HH:mm:ss"));
				}
				String isEnable = apse.getIsEnable();
				if(!StringUtils.isEmpty(isEnable)) {
					// The label is resolved through IsEnableEnum rather than a fixed "0" check.
					// Adding a constant there changes both this label and the list returned by
					// queryIsEnables.
					dto.setIsEnable(IsEnableEnum.getDesc(isEnable));
				}
				dtos.add(dto);
			}
		}
		pageResult.setList(dtos);
		return pageResult;
	}

	public List<KeyValue> queryIsEnables() {
		IsEnableEnum[] values = IsEnableEnum.values();
		List<KeyValue> kvs = new ArrayList<KeyValue>();
		for (IsEnableEnum e : values) {
			KeyValue kv = new KeyValue();
			kv.setKey(e.getCode());
			kv.setValue(e.getDesc());
			kvs.add(kv);
		}
		return kvs;
	}

	public List<KeyValue> queryBelongTos() {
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

}
