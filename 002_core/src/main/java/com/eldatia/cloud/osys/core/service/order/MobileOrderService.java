/*
 * Serves the mobile order admin views: a paged order list and a single order's detail.
 * getOrderList fills in a default start date, then getHaveOrderId runs one paged DAO query, and
 * getGetOrderDetailResDTO attaches each row's products. getOrderDetail loads the order, its
 * products and its buyer in separate reads. It copies matching properties into the response, then
 * overwrites status, pay method, address and dates with display strings. No call keeps state for
 * the next; the injected DAOs and the logger are the only fields.
 */
package com.eldatia.cloud.osys.core.service.order;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.StringUtil;
import com.eldatia.cloud.common.core.BaseService;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.dao.MobileOrderDao;
import com.eldatia.cloud.osys.dao.MobileOrderProductDao;
import com.eldatia.cloud.osys.dao.MobileUserInfoDao;
import com.eldatia.cloud.osys.dao.StatisticsOrderDao;
import com.eldatia.cloud.osys.entity.MobileOrder;
import com.eldatia.cloud.osys.entity.MobileOrderProduct;
import com.eldatia.cloud.osys.entity.MobileUserInfo;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.order.GetMobileOrderListReqDTO;
import com.eldatia.cloud.osys.model.dto.response.order.GetOrderDetailResDTO;
import com.eldatia.cloud.osys.model.dto.response.order.GetOrderListResDTO;
import com.eldatia.cloud.osys.model.enums.CommodityTypeEnum;
import com.eldatia.cloud.osys.model.enums.MobileOrderStatusEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileOrderService extends BaseService {
    protected Logger logger = Logger.getLogger(getClass(), "Eldatia-Cloud-OSystem");

    @Autowired
    MobileOrderProductDao mobileOrderProductDao;
    @Autowired
    MobileOrderDao mobileOrderDao;
    @Autowired
    MobileUserInfoDao mobileUserInfoDao;
    @Autowired
    StatisticsOrderDao statisticsOrderDao;

    /**
     * 新增手机端订单
     *
     * @param mobileOrder
     * @return
     */
    public int insertMobileOrder(MobileOrder mobileOrder) {
        return mobileOrderDao.insert(mobileOrder);
    }

    /**
     * Parses a full date-time in yyyy-MM-dd HH:mm:ss form; null, empty or whitespace-only input
     * returns null without a parse attempt.
     */
    private Date stringToDate(String dateStr) {
        Date date = null;
        if (!StringUtils.isBlank(dateStr)) {
            date = DateKit.getDateByString(dateStr, "yyyy-MM-dd HH:mm:ss");
        }
        return date;
    }

    /**
     * Formats for display in the same pattern; a null date returns null, which getOrderDetail then
     * turns into a placeholder label for the pay, deliver and finish dates.
     */
    private String dateToString(Date date) {
        String dateStr = null;
        if (date != null) {
            dateStr = DateKit.getDateString(date, "yyyy-MM-dd HH:mm:ss");
        }
        return dateStr;
    }

    /**
     * 获取手机端订单分页结果
     *
     * @param param
     * @return
     */
    public PageResult<GetOrderListResDTO> getOrderList(GetMobileOrderListReqDTO param) {
        logger.info("param = {}", JSON.toJSONString(param));
        String startCreateDate = param.getSearchStartCreateDate();
        if (StringUtils.isBlank(startCreateDate)) {
            // With no start given, the window opens at midnight 30 days back, since the pattern
            // hardcodes 00:00:00 and drops the time of day. The default is written back into
            // param, and getHaveOrderId reads it from there.
            startCreateDate = DateKit.getDateString(DateKit.addDay(DateKit.now(), Calendar.DATE, -30), "yyyy-MM-dd 00:00:00");
            param.setSearchStartCreateDate(startCreateDate);
        }
        return getHaveOrderId(param);
    }


    /**
     * 根据订单id以及创建时间,来获取订单列表
     *
     * @param param
     * @return
     */
    private PageResult<GetOrderListResDTO> getHaveOrderId(GetMobileOrderListReqDTO param) {
        Long orderId = param.getSearchOrderId();
        String startCreateDate = param.getSearchStartCreateDate();
        String endCreateDate = param.getSearchEndCreateDate();
        if (StringUtils.isBlank(endCreateDate)) {
            // An open end defaults to midnight at the start of tomorrow, so orders created at any
            // time today fall inside the range.
            endCreateDate = DateKit.getDateString(DateKit.addDay(DateKit.now(), Calendar.DATE, 1), "yyyy-MM-dd 00:00:00");
        }
        List<String> month = null;
        String orderStatus = param.getOrderStatus();
        logger.info("mobileOrderDao = {},orderId = {},orderStatus = {},startCreateDate= {},endCreateDate ={},param = {}",
                mobileOrderDao, orderId, orderStatus, startCreateDate, endCreateDate, param);
        // The DAO applies the filters and the page number and size, and returns a PageHelper Page.
        // Its getTotal, read below, is the match count across all pages, not just this page's
        // size.
        Page<GetOrderListResDTO> mobileOrderList = mobileOrderDao.queryByPageParam(orderId, orderStatus, startCreateDate, endCreateDate, param.getPageNum(), param.getPageSize());
        List<GetOrderListResDTO> result = new ArrayList<>();
        // An empty page returns a total of 0 and skips the month list.
        if (mobileOrderList.size() == 0) {
            PageResult<GetOrderListResDTO> pageResult = new PageResult<>(param.getPageNum(), param.getPageSize(), 0L, result);
            return pageResult;
        }
        try {
            // A ParseException is only logged; month then stays null and takes the current month
            // as its fallback below.
            month = getMonthBetween(startCreateDate, endCreateDate);
        } catch (ParseException e) {
            logger.error("时间转换出错", e);
        }
        if (month == null) {
            month = new ArrayList<>();
            month.add(DateKit.getDateString(DateKit.now(), "yyyy-MM"));
        }
        // The total is the paged query's count, so it covers the same filters as the rows.
        Long statisticsOrder = mobileOrderList.getTotal();
        // Each row triggers its own product query by order id, so a page of N orders adds N DAO
        // calls.
        for (GetOrderListResDTO mobileOrder : mobileOrderList) {
            GetOrderListResDTO getOrderListResDTO = getGetOrderDetailResDTO(mobileOrder);
            result.add(getOrderListResDTO);
        }
        PageResult<GetOrderListResDTO> pageResult = new PageResult<>(param.getPageNum(), param.getPageSize(), statisticsOrder, result);
        return pageResult;
    }

    /**
     * 计算出开始时间和结束时间之间的月份
     *
     * @param minDate
     * @param maxDate
     * @return
     * @throws ParseException
     */
    private List<String> getMonthBetween(String minDate, String maxDate) throws ParseException {
        // Lists each yyyy-MM month from minDate's month through maxDate's month, both inclusive.
        // parse reads only the leading year-month, so full date-time strings are accepted and
        // their day and time ignored. min is set to day 1 and max to day 2. As curr steps one
        // month at a time from day 1, it is still before max in max's own month, so that month is
        // included. Example: a start in November and an end in January of the next year yield
        // three entries. If min's month is after max's, the list is empty.
        ArrayList<String> result = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//格式化为年月

        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();

        min.setTime(sdf.parse(minDate));
        min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);

        max.setTime(sdf.parse(maxDate));
        max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

        Calendar curr = min;
        while (curr.before(max)) {
            result.add(sdf.format(curr.getTime()));
            curr.add(Calendar.MONTH, 1);
        }

        return result;
    }


    /**
     * 根据mobileorder对象 查出和这个对象相关的对象
     *
     * @param mobileOrder
     * @return
     */
    private GetOrderListResDTO getGetOrderDetailResDTO(GetOrderListResDTO mobileOrder) {
        //查询商品
        List<GetOrderListResDTO.ProductInfo> productInfoList = mobileOrderProductDao.queryByOrderId(mobileOrder.getOrderId());
        // Each product gets its order's status and creation time copied in. A non-blank commodity
        // type is replaced by what CommodityTypeEnum.getCode returns for it; a blank type is left
        // as is.
        productInfoList.stream().forEach(productInfo -> {
            productInfo.setOrderStatus(mobileOrder.getOrderStatus());
            productInfo.setCreateTime(mobileOrder.getCreateTime());
            if (StringUtils.isNotBlank(productInfo.getCommodityType())) {
                productInfo.setCommodityType(CommodityTypeEnum.getCode(productInfo.getCommodityType()));
            }
        });
        //商品信息
        mobileOrder.setProductInfoList(productInfoList);
        // Returns the same DTO it was given, now mutated to hold its product list.
        return mobileOrder;
    }

    /**
     * Builds one order's detail view from three reads: the order and its products by orderId, then
     * the buyer by the order's buyerId. Both the order and its buyer must exist, because their
     * getters are called with no null check.
     */
    public GetOrderDetailResDTO getOrderDetail(@NotNull Long orderId) {

        GetOrderDetailResDTO getOrderDetailResDTO = new GetOrderDetailResDTO();

        MobileOrder mobileOrder = mobileOrderDao.selectByPrimaryKey(orderId);
        List<MobileOrderProduct> mobileOrderProducts = mobileOrderProductDao.selectByOrderId(orderId);
        MobileUserInfo mobileUserInfo = mobileUserInfoDao.selectByPrimaryKey(mobileOrder.getBuyerId());
        // Same-named properties are copied first, so the explicit setters below overwrite those
        // fields with display values.
        BeanUtils.copyProperties(mobileOrder, getOrderDetailResDTO);

        //订单状态转换
        Integer orderStatus = mobileOrder.getOrderStatus();
        if (orderStatus != null) {
            // A null status leaves whatever copyProperties set; otherwise the status becomes the
            // enum's description.
            getOrderDetailResDTO.setOrderStatus(MobileOrderStatusEnum.getDesc(orderStatus));
        }

        getOrderDetailResDTO.setOrderId(String.valueOf(mobileOrder.getOrderId()));
        //设置地址
        getOrderDetailResDTO.setAddress(getAddress(mobileOrder));
        //设置买家手机号
        getOrderDetailResDTO.setBuyerPhone(mobileUserInfo.getPhone());
        //买家邮箱
        getOrderDetailResDTO.setBuyerEmail(mobileUserInfo.getEmail());

        //支付方式转换
        String payMethod = mobileOrder.getPayMethod();
        getOrderDetailResDTO.setPayMethod(getPayMethod(payMethod));


        //  订单设置
        List<GetOrderDetailResDTO.OrderProduct> orderProducts = new ArrayList<>();
        // A null or empty product list still yields an empty orderProducts list, not null.
        if (mobileOrderProducts != null && !mobileOrderProducts.isEmpty()) {
            for (MobileOrderProduct mobileOrderProduct : mobileOrderProducts) {
                GetOrderDetailResDTO.OrderProduct orderProduct = new GetOrderDetailResDTO.OrderProduct();
                BeanUtils.copyProperties(mobileOrderProduct, orderProduct);
                orderProducts.add(orderProduct);
            }
        }
        getOrderDetailResDTO.setOrderProducts(orderProducts);

        //支付流水
        String payNo = mobileOrder.getPayNo();
        // A blank pay number shows a not-yet-paid label. The three date fields below follow the
        // same pattern with their own labels, while createDate can stay null.
        getOrderDetailResDTO.setPayNo(StringUtils.isBlank(payNo) ? "暂未支付" : payNo);

        //创建日期
        String createDate = dateToString(mobileOrder.getCreateDate());
        getOrderDetailResDTO.setCreateDate(createDate);
        //支付时间
        String payDate = dateToString(mobileOrder.getPayDate());
        getOrderDetailResDTO.setPayDate(StringUtils.isBlank(payDate) ? "暂未支付" : payDate);
        //发货日期
        String deliverDate = dateToString(mobileOrder.getDeliverDate());
        getOrderDetailResDTO.setDeliverDate(StringUtils.isBlank(deliverDate) ? "暂未发货" : deliverDate);
        //收货日期
        String finishDate = dateToString(mobileOrder.getFinishDate());
        getOrderDetailResDTO.setFinishDate(StringUtils.isBlank(finishDate) ? "暂未收货" : finishDate);
        return getOrderDetailResDTO;
    }

    @NotNull
    private String getAddress(MobileOrder mobileOrder) {
        // Joins province, city, area, address and street in that order, with no separator, and
        // skips null or empty parts. If every part is empty, the result is an empty string, so the
        // @NotNull promise holds.
        StringBuilder addressSB = new StringBuilder();
        String province = mobileOrder.getProvince();
        if (!StringUtil.isEmpty(province)) {
            addressSB.append(province);
        }
        String city = mobileOrder.getCity();
        if (!StringUtil.isEmpty(city)) {
            addressSB.append(city);
        }
        String area = mobileOrder.getArea();
        if (!StringUtil.isEmpty(area)) {
            addressSB.append(area);
        }
        String address = mobileOrder.getAddress();
        if (!StringUtil.isEmpty(address)) {
            addressSB.append(address);
        }
        String street = mobileOrder.getStreet();
        if (!StringUtil.isEmpty(street)) {
            addressSB.append(street);
        }
        return addressSB.toString();
    }

    /**
     * 支付方式转换
     *
     * @param payMethod
     * @return
     */
    private String getPayMethod(String payMethod) {
        // Maps a numeric pay-method code to its label. Blank input and any code outside 0 to 9
        // return an empty string, not null.
        if (StringUtils.isBlank(payMethod)) {
            return "";
        }

        switch (payMethod) {
            case "0":
                return "错误的支付方式";
            case "1":
                return "支付宝";
            case "2":
                return "微信支付";
            case "4":
                return "旧版生活端微信支付";
            case "3":
                return "余额支付";
            case "5":
                return "h5微信支付";
            case "6":
                return "奖品";
            case "7":
                return "余额组合支付";
            case "8":
                return "余额加支付宝组合支付";
            case "9":
                return "余额加微信组合支付";
            default:
                return "";
        }

    }
}
