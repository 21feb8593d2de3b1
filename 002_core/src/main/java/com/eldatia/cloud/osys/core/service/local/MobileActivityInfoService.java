/*
 * Manages mobile app activity records: paged listing, detail lookups, creation, single and batch
 * updates, deletion, a status option list, and a commodity page query. Reads go through
 * MobileActivityInfoDao and become response DTOs by bean-property copying, after which status
 * codes are replaced by display names and dates by "yyyy-MM-dd HH:mm:ss" strings. Detail lookups
 * also require the activity's subject record from ActivitySubjectService. Create and update check
 * dates, title and remark lengths, and a discount between 0 and 10 before writing, and stamp the
 * logged-in user taken from the base service. Deletion removes the activity's products through
 * MobileActivityProductService before deleting the activity row.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.AssertKit;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.MallCommodityInfoDao;
import com.eldatia.cloud.osys.dao.MobileActivityInfoDao;
import com.eldatia.cloud.osys.entity.MobileActivityInfo;
import com.eldatia.cloud.osys.entityExt.MallCommodityInfoExt;
import com.eldatia.cloud.osys.entityExt.MobileActivityInfoExt;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity.QueryMobileActivityInfoResDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity.QueryMobileActivityInfosReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity.UpdateMobileActivityInfoReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.mallCommodityInfo.MallCommodityInfoReqDto;
import com.eldatia.cloud.osys.model.dto.response.activity.activitySubject.QueryActivitySubjectResDto;
import com.eldatia.cloud.osys.model.dto.response.activity.activityType.QueryActivityTypeResDto;
import com.eldatia.cloud.osys.model.dto.response.activity.mobileActivity.QueryMobileActivityInfosResDto;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.dto.response.mallCommodityInfo.QueryMallCommodityInfoResDto;
import com.eldatia.cloud.osys.model.enums.ActivityContentTypeEnums;
import com.eldatia.cloud.osys.model.enums.AppActivityStatusEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MobileActivityInfoService extends OSystemBaseService{
	

	@Autowired
	private MobileActivityInfoDao mobileActivityInfoDao;
	@Autowired
	private ActivityTypeService activityTypeService;
	/**
	 * Used both to delete an activity's products before the activity itself and to run the
	 * commodity page query.
	 */
	@Autowired
	private MobileActivityProductService mobileActivityProductService;
	@Autowired
	private ActivitySubjectService activitySubjectService;
	@Autowired
	private MallCommodityInfoDao mallCommodityInfoDao;

	/**
	 *分页获取app活动列表
	 */
	public PageResult<QueryMobileActivityInfosResDto> queryMobileActivityInfosByPage(QueryMobileActivityInfosReqDto queryMobileActivityInfosReqDto, int pageIndex, int pageSize) {
		// The request is checked first because its properties are copied into the query filter on
		// the next lines.
		Assert.checkNotNull(queryMobileActivityInfosReqDto, "参数不能为空！");
		MobileActivityInfoExt mobileActivityInfoExt = new MobileActivityInfoExt();
		// Only properties with matching names and compatible types reach the filter object that
		// the DAO query receives.
		BeanUtils.copyProperties(queryMobileActivityInfosReqDto, mobileActivityInfoExt);
		
		Page<MobileActivityInfoExt> page = mobileActivityInfoDao.queryMobileActivityInfosByPage(mobileActivityInfoExt , pageIndex , pageSize);
		// The page metadata comes from the DAO page, but its list is replaced with the converted
		// DTOs at the end of the method.
		PageResult pageResult = new PageResult(page);

		List<MobileActivityInfoExt> mobileActivityInfoExts = null;
		
		// A null page leaves the entity list null, so the method returns an empty DTO list instead
		// of failing.
		if (page != null) {
			mobileActivityInfoExts = page.getResult();
		}
		List<QueryMobileActivityInfosResDto> dtos = new ArrayList<>();
		if (mobileActivityInfoExts != null && !mobileActivityInfoExts.isEmpty()) {
			for (MobileActivityInfoExt maie : mobileActivityInfoExts) {
				QueryMobileActivityInfosResDto dto = new QueryMobileActivityInfosResDto();
				BeanUtils.copyProperties(maie, dto);
				String status = maie.getStatus();
				// The stored status code is shown as its display name from AppActivityStatusEnum.
				dto.setStatus(AppActivityStatusEnum.getName(status));
				String province = maie.getProvince();
				String city = maie.getCity();
				String area = maie.getArea();
				String scope = "";
				// A non-empty province other than "all" gives a scope made by joining province,
				// city and area, e.g. "P", "C", "A" gives "PCA". An empty province or "all" gives
				// the nationwide label.
				if (!StringUtils.isEmpty(province) && !"all".equals(province)) {
					scope = new StringBuffer().append(province).append(city).append(area).toString();
				}else {
					scope = "全国";
				}
				
				dto.setScope(scope);
				Date actStartDate = maie.getActStartDate();
				Date actEndDate = maie.getActEndDate();
				Date reviseDate = maie.getReviseDate();
				// Null dates stay null in the DTO; other dates are formatted to second precision.
				dto.setActStartDate(
						actStartDate == null ? null : DateKit.getDateString(actStartDate, "yyyy-MM-dd HH:mm:ss"));
				dto.setActEndDate(actEndDate == null ? null : DateKit.getDateString(actEndDate, "yyyy-MM-dd HH:mm:ss"));
				dto.setReviseDate(reviseDate == null ? null : DateKit.getDateString(reviseDate, "yyyy-MM-dd HH:mm:ss"));
				dtos.add(dto);
			}
		}
		pageResult.setList(dtos);
		return pageResult;
	}
 
	/**
	 *根据活动id查询活动详情
	 */
	public QueryMobileActivityInfoResDto queryMobileActivityInfo(String activityId) {
		// The id is checked before the primary-key lookup, with the message that it must not be
		// empty.
		Assert.isBlank(activityId, "活动id不能为空！");
		MobileActivityInfo mobileActivityInfo = mobileActivityInfoDao.selectByPrimaryKey(activityId);
		// A missing activity, a blank subject id or a missing subject each throw a
		// BusinessException. A missing activity type instead returns null further down.
		if (mobileActivityInfo == null) {
			logger.debug("没有找到活动专题数据");
			throw new BusinessException("没有找到活动专题数据！");
		}
		String subjectId = mobileActivityInfo.getSubjectId();
		if (org.apache.commons.lang.StringUtils.isBlank(subjectId)) {
			logger.debug("没有找到对应的活动分组Id");
			throw new BusinessException("没有找到对应的活动分组Id！");
		}
		QueryActivitySubjectResDto ActivitySubjectResDto = this.activitySubjectService.queryActivitySubject(subjectId);
		if (ActivitySubjectResDto == null) {
			logger.debug("没有找到活动分组数据");
			throw new BusinessException("没有找到活动分组数据！");
		}
		QueryMobileActivityInfoResDto queryMobileActivityInfoResDto = new QueryMobileActivityInfoResDto();
		BeanUtils.copyProperties(mobileActivityInfo, queryMobileActivityInfoResDto);
		// The copied entity has no subject name, so it is filled from the subject record.
		queryMobileActivityInfoResDto.setSubjectName(ActivitySubjectResDto.getSubjectName());
		String activityType = mobileActivityInfo.getActivityType();
		
		// All remaining fields, including status and dates, are filled only when the activity type
		// is found; otherwise the caller receives null.
		QueryActivityTypeResDto queryActivityTypeResDto = activityTypeService.queryActivityType(activityType);
		if (queryActivityTypeResDto != null) {
			// The raw type key is replaced by the type's display name.
			queryMobileActivityInfoResDto.setActivityType(queryActivityTypeResDto.getTypeName());
			String status = mobileActivityInfo.getStatus();
			queryMobileActivityInfoResDto.setStatus(StringUtils.isEmpty(status) ? null : AppActivityStatusEnum.getName(status));
			Date actStartDate = mobileActivityInfo.getActStartDate();
			Date actEndDate = mobileActivityInfo.getActEndDate();
			Date createDate = mobileActivityInfo.getCreateDate();
			Date reviseDate = mobileActivityInfo.getReviseDate();
			queryMobileActivityInfoResDto
					.setActStartDate(actStartDate == null ? null : DateKit.getDateString(actStartDate, "yyyy-MM-dd HH:mm:ss"));
			queryMobileActivityInfoResDto
					.setActEndDate(actEndDate == null ? null : DateKit.getDateString(actEndDate, "yyyy-MM-dd HH:mm:ss"));
			queryMobileActivityInfoResDto
					.setCreateDate(createDate == null ? null : DateKit.getDateString(createDate, "yyyy-MM-dd HH:mm:ss"));
			queryMobileActivityInfoResDto
					.setReviseDate(reviseDate == null ? null : DateKit.getDateString(reviseDate, "yyyy-MM-dd HH:mm:ss"));
			return queryMobileActivityInfoResDto;
		}else {
			logger.debug("没有找到活动专题数据");
			return null;
		}
	}
	
	/**
	 *新增活动
	 */
	@Transactional
	public Result saveMobileActivityInfo(UpdateMobileActivityInfoReqDto updateMobileActivityInfoReqDto) {
		Assert.checkNotNull(updateMobileActivityInfoReqDto, "提交内容不能为空！");
		String actStartDateStr = updateMobileActivityInfoReqDto.getActStartDate();
		String actEndDateStr = updateMobileActivityInfoReqDto.getActEndDate();
		// Both date strings are checked before they are parsed with the fixed "yyyy-MM-dd
		// HH:mm:ss" pattern.
		AssertKit.isBlank(actStartDateStr, "开始日期不能为空");
		AssertKit.isBlank(actEndDateStr, "结束日期不能为空");
		String activityName = updateMobileActivityInfoReqDto.getActivityName();
		String activityType = updateMobileActivityInfoReqDto.getActivityType();
		String remarks = updateMobileActivityInfoReqDto.getRemarks();
		BigDecimal discount = updateMobileActivityInfoReqDto.getDiscount();
		Date actStartDate = DateKit.getDateByString(actStartDateStr, "yyyy-MM-dd HH:mm:ss");
		Date actEndDate = DateKit.getDateByString(actEndDateStr, "yyyy-MM-dd HH:mm:ss");
		Assert.checkNotNull(activityType, "活动类型不能为空");
		// 说明
		if (!org.apache.commons.lang.StringUtils.isEmpty(remarks)) {
			// Remarks are optional; the 50-character limit applies only when text is present.
			AssertKit.isLength(remarks, 50, "说明内容超长，最多输入50个字符！");
		}
		// 标题
		AssertKit.isBlank(activityName, "活动标题不为空");
		AssertKit.isLength(activityName, 20, "活动标题超长，最多输入20个字符");
		// The discount must lie between 0 and 10 inclusive: 8.5 passes, while 10.5 or -1 is
		// rejected. Only a valid discount goes on to the date check.
		if (discount.compareTo(new BigDecimal(10)) <= 0 && discount.compareTo(BigDecimal.ZERO) >= 0) {
			// The end must be strictly later than the start, so equal start and end times are
			// rejected.
			if (actEndDate.compareTo(actStartDate) <= 0)
				throw new IllegalArgumentException("结束日期必须大于开始日期");
		} else {
			throw new IllegalArgumentException("打折填写错误：打折的范围为（0.1〜9.9折）");
		}
		MobileActivityInfo mobileActivityInfo = new MobileActivityInfo();
		// The DTO carries dates as strings, so the parsed Date values are set explicitly after the
		// property copy.
		BeanUtils.copyProperties(updateMobileActivityInfoReqDto, mobileActivityInfo);
		String uuId = UUIDUtil.generateUUID();
		// A fresh UUID becomes the primary key and is also returned to the caller on success.
		mobileActivityInfo.setActivityId(uuId);
		// The creator shop, creator and reviser all come from the current login user; create and
		// revise times share one timestamp.
		mobileActivityInfo.setCreatorShopId(getLoginUser().getShopId());
		mobileActivityInfo.setCreator(getLoginUser().getUserId());
		mobileActivityInfo.setReviser(getLoginUser().getUserId());
		Date nowTime = DateKit.now();
		mobileActivityInfo.setActStartDate(actStartDate);
		mobileActivityInfo.setActEndDate(actEndDate);
		mobileActivityInfo.setCreateDate(nowTime);
		mobileActivityInfo.setReviseDate(nowTime);
		// Code 0 with the new id is returned when the insert affects a row; otherwise code -1 with
		// no data is returned.
		if (mobileActivityInfoDao.insertSelective(mobileActivityInfo) > 0) {
			return new Result(0, "SUCESS", uuId);
		}else {
			return new Result(-1, "fail", null);
		}
	}
	
	/**
	 *批量修改活动信息
	 */
	@Transactional
	public void updateMobileActivityInfo(UpdateMobileActivityInfoReqDto[] updateMobileActivityInfoReqDtos) {
		// A null or empty array is rejected. Each element goes through the single-item update,
		// which is called on this instance and therefore runs inside this method's transaction.
		if (updateMobileActivityInfoReqDtos != null && updateMobileActivityInfoReqDtos.length > 0) {
			for (UpdateMobileActivityInfoReqDto dto : updateMobileActivityInfoReqDtos) {
				this.updateMobileActivityInfo(dto);
			}
		}else {
			throw new BusinessException("参数不能为空！");
		}
	}
	
	/**
	 *修改活动信息
	 */
	@Transactional
	public boolean updateMobileActivityInfo(UpdateMobileActivityInfoReqDto updateMobileActivityInfoReqDto) {
		
		// The stored activity is loaded first, so the request fields overwrite an existing record
		// rather than build a new one.
		Assert.checkNotNull(updateMobileActivityInfoReqDto, "提交内容不能为空！");
		String activityId = updateMobileActivityInfoReqDto.getActivityId();
		String activityName = updateMobileActivityInfoReqDto.getActivityName();
		String remarks = updateMobileActivityInfoReqDto.getRemarks();
		BigDecimal discount = updateMobileActivityInfoReqDto.getDiscount();
		MobileActivityInfo mobileActivityInfo = mobileActivityInfoDao.selectByPrimaryKey(activityId);
		Assert.checkNotNull(mobileActivityInfo, "该活动不存在！");
		Assert.isBlank(activityId, "活动id不能为空!");
		// The stored dates are defaults; each is replaced only when the request supplies a
		// non-empty string.
		Date actStartDate = mobileActivityInfo.getActStartDate();
		Date actEndDate = mobileActivityInfo.getActEndDate();
		String actStartDateStr = updateMobileActivityInfoReqDto.getActStartDate();
		String actEndDateStr = updateMobileActivityInfoReqDto.getActEndDate();
		AssertKit.isBlank(actStartDateStr, "开始日期不能为空");
		AssertKit.isBlank(actEndDateStr, "结束日期不能为空");
		
		if (!StringUtils.isEmpty(actStartDateStr)) {
			actStartDate = DateKit.getDateByString(actStartDateStr, "yyyy-MM-dd HH:mm:ss");
		}
		
		if (!StringUtils.isEmpty(actEndDateStr)) {
			actEndDate = DateKit.getDateByString(actEndDateStr, "yyyy-MM-dd HH:mm:ss");
		}
		// 说明
		if (!org.apache.commons.lang.StringUtils.isEmpty(remarks)) {
			// Remarks follow the same optional 50-character rule as creation.
			AssertKit.isLength(remarks, 50, "说明内容超长，最多输入50个字符！");
		}
		// 标题
		AssertKit.isLength(activityName, 20, "活动标题超长，最多输入20个字符");
		// Same 0 to 10 inclusive discount range as creation. The strict end-after-start rule is
		// applied only when both dates are known.
		if (discount.compareTo(new BigDecimal(10)) <= 0 && discount.compareTo(BigDecimal.ZERO) >= 0) {
			if (null != actStartDate && null != actEndDate)
				if (actEndDate.compareTo(actStartDate) <= 0)
					throw new IllegalArgumentException("结束日期必须大于开始日期");
		} else {
			throw new IllegalArgumentException("打折填写错误：打折的范围为（0.1〜9.9折）");
		}
		// The request is copied onto the loaded entity, and the dates resolved above are then set
		// because the request holds them as strings.
		BeanUtils.copyProperties(updateMobileActivityInfoReqDto, mobileActivityInfo);
		mobileActivityInfo.setActStartDate(actStartDate);
		mobileActivityInfo.setActEndDate(actEndDate);
		mobileActivityInfo.setReviser(getLoginUser().getUserId());
		Date nowTime = DateKit.now();
		mobileActivityInfo.setReviseDate(nowTime);
		
		// Returns true when the selective update affects at least one row.
		if (mobileActivityInfoDao.updateByPrimaryKeySelective(mobileActivityInfo) > 0) {
			return true;
		}else {
			return false;
		}
		
	}
	
	/**
	 *根据主键id删除活动
	 */
	@Transactional
	public boolean deleteMobileActivityInfo(String activityId) {
		// The id must be present and the activity must exist before anything is deleted.
		Assert.isBlank(activityId, "活动id不能为空！");
		MobileActivityInfo mobileActivityInfo = mobileActivityInfoDao.selectByPrimaryKey(activityId);
		Assert.checkNotNull(mobileActivityInfo, "该活动不存在！");
		// 删除该活动的商品数据
		mobileActivityProductService.deleteGroupBuyProduct(activityId);
		
		// The product rows are removed first, in the same transaction, and the result reports
		// whether the activity row itself was deleted.
		if (mobileActivityInfoDao.deleteByPrimaryKey(activityId) > 0) {
			return true;
		}else {
			return false;
		}
		
	}
	
	/**
	 *查询活动状态并转为页面可展示类型
	 */
	public List<KeyValue> queryAppActivityStatus() {
		// Produces one key/value pair per AppActivityStatusEnum constant, in declaration order,
		// for use as selectable options.
		List<KeyValue> kvs = new ArrayList<>();
		for (AppActivityStatusEnum e : AppActivityStatusEnum.values()) {
			KeyValue kv = new KeyValue();
			kv.setKey(e.getKey());
			kv.setValue(e.getName());
			kvs.add(kv);
		}
		return kvs;
	}
	
	
	/**
	  * 获取商品分页列表 
	 * @param mallCommodityInfoReqDto
	 * @param pageSize
	 * @param pageIndex
	 * @return
	 */
	public PageResult<QueryMallCommodityInfoResDto> querymallCommodityInfo(MallCommodityInfoReqDto mallCommodityInfoReqDto, int pageSize,
			int pageIndex) {
		Assert.checkNotNull(mallCommodityInfoReqDto, "参数不能为空！");
		// The page size and page index are passed on in the same order they were received.
		Page<MallCommodityInfoExt> page = mobileActivityProductService.querymallCommodityInfo(mallCommodityInfoReqDto,pageSize, pageIndex);
		PageResult pageResult = new PageResult(page);

		List<MallCommodityInfoExt> result = page.getResult();
		// When rows are found, each is converted by property copy and the page total is taken from
		// the DAO page.
		if (!result.isEmpty() && null != result) {
			List<QueryMallCommodityInfoResDto> resDtos = new ArrayList<>();
			for (MallCommodityInfoExt infoExt : result) {
				QueryMallCommodityInfoResDto infoResDto = new QueryMallCommodityInfoResDto();
				BeanUtils.copyProperties(infoExt, infoResDto);
				resDtos.add(infoResDto);
			}
			pageResult.setTotal(page.getTotal());
			pageResult.setList(resDtos);
			return pageResult;
		}
		// With no rows, page number and size are both reported as 0 and the list is not replaced.
		pageResult.setPageNum(0);
		pageResult.setPageSize(0);
		return pageResult;
	}
	
	/**
	 *根据活动id查询活动详情并区分值
	 */
	public QueryMobileActivityInfoResDto queryInfo(String activityId) {
		// Follows the same activity and subject checks as queryMobileActivityInfo, but skips the
		// activity type lookup, so it returns the filled DTO whenever those checks pass.
		Assert.isBlank(activityId, "活动id不能为空！");
		MobileActivityInfo mobileActivityInfo = mobileActivityInfoDao.selectByPrimaryKey(activityId);
		if (mobileActivityInfo == null) {
			logger.debug("没有找到活动专题数据");
			throw new BusinessException("没有找到活动专题数据！");
		}
		String subjectId = mobileActivityInfo.getSubjectId();
		if (org.apache.commons.lang.StringUtils.isBlank(subjectId)) {
			logger.debug("没有找到对应的活动分组Id");
			throw new BusinessException("没有找到对应的活动分组Id！");
		}
		QueryActivitySubjectResDto ActivitySubjectResDto = this.activitySubjectService.queryActivitySubject(subjectId);
		if (ActivitySubjectResDto == null) {
			logger.debug("没有找到活动分组数据");
			throw new BusinessException("没有找到活动分组数据！");
		}
		QueryMobileActivityInfoResDto queryMobileActivityInfoResDto = new QueryMobileActivityInfoResDto();
		BeanUtils.copyProperties(mobileActivityInfo, queryMobileActivityInfoResDto);
		queryMobileActivityInfoResDto.setSubjectName(ActivitySubjectResDto.getSubjectName());
		String status = mobileActivityInfo.getStatus();
		// An empty status stays null; any other status code is mapped to its display name.
		queryMobileActivityInfoResDto.setStatus(StringUtils.isEmpty(status) ? null : AppActivityStatusEnum.getName(status));
		String contentType = mobileActivityInfo.getContentType();
		// The content type code is mapped through ActivityContentTypeEnums, which the other detail
		// query does not do.
		queryMobileActivityInfoResDto.setContentType(ActivityContentTypeEnums.getName(contentType));
		Date actStartDate = mobileActivityInfo.getActStartDate();
		Date actEndDate = mobileActivityInfo.getActEndDate();
		Date createDate = mobileActivityInfo.getCreateDate();
		Date reviseDate = mobileActivityInfo.getReviseDate();
		queryMobileActivityInfoResDto
				.setActStartDate(actStartDate == null ? null : DateKit.getDateString(actStartDate, "yyyy-MM-dd HH:mm:ss"));
		queryMobileActivityInfoResDto
				.setActEndDate(actEndDate == null ? null : DateKit.getDateString(actEndDate, "yyyy-MM-dd HH:mm:ss"));
		queryMobileActivityInfoResDto
				.setCreateDate(createDate == null ? null : DateKit.getDateString(createDate, "yyyy-MM-dd HH:mm:ss"));
		queryMobileActivityInfoResDto
				.setReviseDate(reviseDate == null ? null : DateKit.getDateString(reviseDate, "yyyy-MM-dd HH:mm:ss"));
		return queryMobileActivityInfoResDto;
	}
}
