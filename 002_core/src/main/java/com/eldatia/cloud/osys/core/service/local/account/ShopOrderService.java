/*
 * Reports on a shop's child warehouses and their orders, for admin screens and spreadsheet export.
 * searchOrderListByShopId combines two sources. The local shop table gives the child warehouses,
 * each matched to a mobile user by phone, and the remote order manager gives the order figures,
 * which are copied onto the same response object. exportOrder asks the order manager for every
 * order in one page and flattens each order into string columns for a spreadsheet.
 */
package com.eldatia.cloud.osys.core.service.local.account;

import com.eldatia.cloud.common.enums.phone.PhoneEmptyEnum;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.time.TimeUtil;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.core.service.dto.EmptyOrderListDto;
import com.eldatia.cloud.osys.core.service.dto.OrderInfoExcelDto;
import com.eldatia.cloud.osys.dao.MallShopInformationDao;
import com.eldatia.cloud.osys.dao.MobileUserInfoDao;
import com.eldatia.cloud.osys.entity.MallShopInformation;
import com.eldatia.cloud.osys.entity.MobileUserInfo;
import com.eldatia.order.api.module.bo.request.QueryShopOrdersBO;
import com.eldatia.order.api.module.bo.response.QueryShopOrdersDTO;
import com.eldatia.order.api.module.interfaces.OrderMgrInterface;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 子仓的订单情况
 **/
@Service
public class ShopOrderService extends OSystemBaseService {
    @Autowired
    private OrderMgrInterface orderMgrInterface;
    @Autowired
    private MallShopInformationDao mallShopInformationDao;
    @Autowired
    private MobileUserInfoDao mobileUserInfoDao;

    /**
     * 子仓的订单情况
     *
     * @param queryShopOrdersBO
     * @return
     */
    public JsonResult<EmptyOrderListDto> searchOrderListByShopId(QueryShopOrdersBO queryShopOrdersBO) {
        EmptyOrderListDto dto = new EmptyOrderListDto();
        List<EmptyOrderListDto.ChildWarehouse> childWarehouseList = new ArrayList<>();
        //根据店铺id查询子仓店铺设置
        List<MallShopInformation> mallShopInformations = mallShopInformationDao.selectChildWarehouse(queryShopOrdersBO.getShopId());
        if (mallShopInformations != null && mallShopInformations.size() > 0) {
            // Drops every null entry so the loop below can read each row; this changes the list
            // the DAO returned.
            mallShopInformations.removeAll(Collections.singleton(null));
            //根据手机号查询用户
            for (MallShopInformation mallShopInformation : mallShopInformations) {
                // A phone with no matching user still yields an entry, with its user id left
                // unset.
                MobileUserInfo mobileUserInfo = mobileUserInfoDao
                        .selectInfoByPhone(mallShopInformation.getPhone());
                EmptyOrderListDto.ChildWarehouse childWarehouse = new EmptyOrderListDto.ChildWarehouse();
                childWarehouse.setPhone(mallShopInformation.getPhone());
                childWarehouse.setShopId(mallShopInformation.getShopId());
                if (mobileUserInfo != null) {
                    childWarehouse.setUserId(mobileUserInfo.getUserId());
                }
                childWarehouseList.add(childWarehouse);
            }
            dto.setChildWarehouseList(childWarehouseList);
        }
        //查询下单情况
        JsonResult<QueryShopOrdersDTO> jsonResult = orderMgrInterface.queryShopOrders(queryShopOrdersBO);
        if (jsonResult != null) {
            QueryShopOrdersDTO queryShopOrdersDTO = jsonResult.getData();
            if (queryShopOrdersDTO != null)
                BeanUtils.copyProperties(queryShopOrdersDTO, dto);
        }
        // When the shop has no child warehouses, the list was never assigned above; this makes the
        // response carry an empty list instead of null.
        if (dto.getChildWarehouseList() == null) {
            dto.setChildWarehouseList(childWarehouseList);
        }
        // A null remote order result is not treated as an error; the response is still built from
        // whatever dto holds.
        return new JsonResult(dto);
    }

    /**
     * 导出子仓订单列表
     *
     * @param queryShopOrdersBO
     * @return
     */
    public List<OrderInfoExcelDto> exportOrder(QueryShopOrdersBO queryShopOrdersBO) {
        // Overrides the caller's paging on the passed object itself, so one query returns all
        // orders, starting at page 1 with Integer.MAX_VALUE rows.
        queryShopOrdersBO.setStartPage(1);
        queryShopOrdersBO.setPageSize(Integer.MAX_VALUE);
        //查询下单情况
        JsonResult<QueryShopOrdersDTO> jsonResult = orderMgrInterface.queryShopOrders(queryShopOrdersBO);
        // Here and at the end, the method returns null rather than an empty list when there is no
        // result or no order row.
        if (jsonResult == null || jsonResult.getData() == null) {
            return null;
        }
        QueryShopOrdersDTO dto = jsonResult.getData();
        if (dto != null && dto.getOrderInfo() != null && dto.getOrderInfo().size() > 0) {
            List<QueryShopOrdersDTO.OrderInfo> orderInfos = dto.getOrderInfo();
            List<OrderInfoExcelDto> list = new ArrayList<>();
            for (QueryShopOrdersDTO.OrderInfo orderInfo : orderInfos) {
                // Times become strings through TimeUtil, or empty strings when absent. Each
                // missing amount becomes "0", so a null red amount exports as "0" while 12.50
                // stays "12.50". A blank empty-number flag is shown as the undetected description;
                // any other value is parsed as an integer, so a non-numeric flag throws
                // NumberFormatException. A blank recommender name or code becomes an empty string.
                OrderInfoExcelDto orderInfoExcelDto = new OrderInfoExcelDto()
                        .setOrderId(orderInfo.getOrderId())
                        .setOrderType(orderInfo.getOrderType())
                        .setCreateTime(orderInfo.getCreateTime() != null ? TimeUtil.convertToStr(orderInfo
                                .getCreateTime()) : "")
                        .setPayTime(orderInfo.getPayTime() != null ? TimeUtil.convertToStr(orderInfo
                                .getPayTime()) : "")
                        .setOrderAmount(orderInfo.getOrderAmount() != null ? orderInfo
                                .getOrderAmount().toString() : BigDecimal.ZERO.toString())
                        .setDiscountAmount(orderInfo.getDiscountAmount() != null ? orderInfo
                                .getDiscountAmount().toString() : BigDecimal.ZERO.toString())
                        .setRedAmount(orderInfo.getRedAmount() != null ? orderInfo
                                .getRedAmount().toString() : BigDecimal.ZERO.toString()).setBalanceAmount
                                (orderInfo.getBalanceAmount() != null ? orderInfo
                                        .getBalanceAmount().toString() : BigDecimal.ZERO.toString())
                        .setThirdAmount(orderInfo.getThirdAmount() != null ? orderInfo
                                .getThirdAmount().toString() : BigDecimal.ZERO.toString())
                        .setBuyerPhone(orderInfo.getBuyerPhone())
                        .setEmpty(PhoneEmptyEnum.queryDesc(StringUtils.isBlank(orderInfo.getIsEmpty()) ? PhoneEmptyEnum.UNDETECTED.getKey() : Integer.valueOf(orderInfo.getIsEmpty())))
                        .setPayAccount(orderInfo.getPayAccount())
                        .setRecommendName(StringUtils.isBlank(orderInfo.getRecommendName()) ? "" : orderInfo.getRecommendName())
                        .setRecommendCode(StringUtils.isBlank(orderInfo.getRecommendCode()) ? "" : orderInfo.getRecommendCode());
                list.add(orderInfoExcelDto);
            }
            return list;
        }
        return null;
    }


}
