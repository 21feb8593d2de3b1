/*
 * Holds the names of the MQ consumer container factories as string constants, in five
 * queue-and-topic pairs: a general pair, then base, pay, inner data and order pairs.
 */
package com.eldatia.order.api.module.consts;

/**
 * Interface fields are implicitly public static final, so each name is a compile-time constant
 * that can be used in annotation attributes.
 */
public interface ContainerFactoryConst {

    // MQ 队列消费工厂
    String QUEUECONTAINERFACTORY = "queueContainerFactory";

    // MQ 主题消费工厂
    String TOPICCONTAINERFACTORY = "topicContainerFactory";

    // 基础模块-队列消费工厂
    String BASEQUEUECONTAINERFACTORY = "baseQueueContainerFactory";

    // 基础模块-主题消费工厂
    String BASETOPICCONTAINERFACTORY = "baseTopicContainerFactory";

    // 支付业务-队列消费工厂
    String PAYQUEUECONTAINERFACTORY = "payQueueContainerFactory";

    // 支付业务-主题消费工厂
    String PAYTOPICCONTAINERFACTORY = "payTopicContainerFactory";

    // 内部数据模块-主题消费工厂
    String INNERDATATOPICCONTAINERFACTORY = "innerDataTopicContainerFactory";

    // 内部数据-队列消费工厂
    String INNER_DATA_QUEUE_CONTAINER_FACTORY = "innerDataQueueContainerFactory";

    // 移动下单-主题消费工厂
    String ORDER_TOPIC_CONTAINER_FACTORY = "orderTopicContainerFactory";

    // 移动下单-队列消费工厂
    String ORDERQUEUECONTAINERFACTORY = "orderQueueContainerFactory";
}
