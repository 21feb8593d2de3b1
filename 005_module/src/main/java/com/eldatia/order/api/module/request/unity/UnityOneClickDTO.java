/*
 * Carries the two parts of a one-click order request, a delivery address and the order parameters,
 * as a serializable value object. Equality, hashing and toString all read both fields through
 * their getters, so two instances with equal address and order objects compare equal and hash
 * alike.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Getter;

public class UnityOneClickDTO implements Serializable {
    @ApiModelProperty("收货地址")
    @Getter
    private UnityReceiveVo unityReceiveVo;

    @ApiModelProperty("下单信息参数")
    @Getter
    private UnityOrderReqDTO unityOrderReqDTO;

    public void setUnityReceiveVo(UnityReceiveVo unityReceiveVo) {
        this.unityReceiveVo = unityReceiveVo;
    }

    public void setUnityOrderReqDTO(UnityOrderReqDTO unityOrderReqDTO) {
        this.unityOrderReqDTO = unityOrderReqDTO;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UnityOneClickDTO)) return false;
        final UnityOneClickDTO other = (UnityOneClickDTO) o;
        // The reverse canEqual check keeps equality symmetric when a subclass overrides canEqual
        // to refuse plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$unityReceiveVo = this.getUnityReceiveVo();
        final Object other$unityReceiveVo = other.getUnityReceiveVo();
        // Two null fields count as equal, while a null on one side only makes the objects unequal.
        if (this$unityReceiveVo == null ? other$unityReceiveVo != null : !this$unityReceiveVo.equals(other$unityReceiveVo))
            return false;
        final Object this$unityOrderReqDTO = this.getUnityOrderReqDTO();
        final Object other$unityOrderReqDTO = other.getUnityOrderReqDTO();
        if (this$unityOrderReqDTO == null ? other$unityOrderReqDTO != null : !this$unityOrderReqDTO.equals(other$unityOrderReqDTO))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof UnityOneClickDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $unityReceiveVo = this.getUnityReceiveVo();
        // A null field adds 43 in place of a hash, so with both fields null the result is
        // (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($unityReceiveVo == null ? 43 : $unityReceiveVo.hashCode());
        final Object $unityOrderReqDTO = this.getUnityOrderReqDTO();
        result = result * PRIME + ($unityOrderReqDTO == null ? 43 : $unityOrderReqDTO.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "UnityOneClickDTO(unityReceiveVo=" + this.getUnityReceiveVo() + ", unityOrderReqDTO=" + this.getUnityOrderReqDTO() + ")";
    }
}
