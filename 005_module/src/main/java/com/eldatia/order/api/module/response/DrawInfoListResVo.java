/*
 * Response listing pickup dates for a warehouse address, each date with its hour slots;
 * initHourList builds the default slot list that can be attached to a DrawTimeVo.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class DrawInfoListResVo {
    @ApiModelProperty(value = "综合仓地址")
    String address;

    List<DrawTimeVo> drawTimes;

    /**
     * Each call builds a new list of three fixed slots, so a caller can change one date's slots
     * without touching another's.
     */
    public static List<DrawTimeVo.HourVo> initHourList() {
        List<DrawTimeVo.HourVo> hourVos = new ArrayList<>();
        // A new HourVo is made for each slot, because the list holds references and reusing one
        // object would repeat the last hour.
        DrawTimeVo.HourVo hourVo = new DrawTimeVo.HourVo();
        hourVo.setHour("9：00-12：00");
        hourVos.add(hourVo);
        hourVo = new DrawTimeVo.HourVo();
        hourVo.setHour("14：00-16：00");
        hourVos.add(hourVo);
        hourVo = new DrawTimeVo.HourVo();
        hourVo.setHour("16：00-19：00");
        hourVos.add(hourVo);
        return hourVos;
    }

    @Getter
    @Setter
    public static class DrawTimeVo {

        String date;
        List<HourVo> hourList;

        @Getter
        @Setter
        public static class HourVo {
            String hour;
        }
    }
}
