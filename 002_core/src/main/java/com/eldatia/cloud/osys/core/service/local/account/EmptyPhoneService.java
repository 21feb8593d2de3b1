/*
 * Builds the last-seven-days series of empty-number detection statistics for display, reading
 * aggregated rows from the DAO and converting each field into a string.
 */
package com.eldatia.cloud.osys.core.service.local.account;

import com.eldatia.cloud.common.core.BaseService;
import com.eldatia.cloud.osys.dao.EmptyPhoneStatisticsDao;
import com.eldatia.cloud.osys.entity.EmptyPhoneStatistics;
import com.eldatia.cloud.osys.model.vo.response.QuerySumEmptyPhoneResVo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 空号检测
 */
@Service
public class EmptyPhoneService extends BaseService {

    @Autowired
    private EmptyPhoneStatisticsDao emptyPhoneStatisticsDao;

    public List<QuerySumEmptyPhoneResVo> querySevenDaySum() {
        SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日");
        int day = 7;
        List<QuerySumEmptyPhoneResVo> resVos = new ArrayList<>();
        // The window is seven days counted back from now; a null or empty result gives an empty
        // list rather than null.
        List<EmptyPhoneStatistics> list = emptyPhoneStatisticsDao.selectBySum(day, new Date());
        if (list == null || list.size() == 0) {
            return resVos;
        }
        for (EmptyPhoneStatistics emptyPhoneStatistics : list) {
            // A missing percent counts as zero and the stored fraction is scaled by 100, so 0.125
            // becomes "12.500" because BigDecimal keeps the scale. A missing count becomes "0",
            // and the date is shown as month and day.
            BigDecimal per = emptyPhoneStatistics.getPercent() == null ? BigDecimal.ZERO : emptyPhoneStatistics.getPercent();
            QuerySumEmptyPhoneResVo resVo = new QuerySumEmptyPhoneResVo()
                    .setNum(emptyPhoneStatistics.getNum() == null ? "0" : emptyPhoneStatistics.getNum() + "")
                    .setPercent(per.multiply(new BigDecimal(100)).toString())
                    .setTime(format1.format(emptyPhoneStatistics.getCreateTime()));
            resVos.add(resVo);
        }
        return resVos;
    }
}
