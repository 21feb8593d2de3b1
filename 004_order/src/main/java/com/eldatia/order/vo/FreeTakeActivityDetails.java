/*
 * Holds two invite counts and a list of logo strings, set only by the constructor and read through
 * Lombok getters.
 */
package com.eldatia.order.vo;

import java.beans.ConstructorProperties;
import java.util.List;

import lombok.Getter;

@Getter
public class FreeTakeActivityDetails {

    private int leftToInvited;

    private int alreadyInvited;

    private List<String> headLogos;

    /**
     * Maps property names to constructor arguments so tools such as Jackson can build it.
     */
    @ConstructorProperties({"leftToInvited","alreadyInvited","headLogos"})
    public FreeTakeActivityDetails(int leftToInvited, int alreadyInvited, List<String> headLogos) {
        this.leftToInvited = leftToInvited;
        this.alreadyInvited = alreadyInvited;
        this.headLogos = headLogos;
    }
}
