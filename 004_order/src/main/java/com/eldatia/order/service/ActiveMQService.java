/*
 * Declares Spring JMS infrastructure for four ActiveMQ brokers, whose URLs come from the
 * properties mq.base, mq.order, mq.innerdata and pay.mq.url. Each broker gets the same set of
 * beans: a CachingConnectionFactory wrapping an ActiveMQConnectionFactory with asynchronous send,
 * a DynamicDestinationResolver, a queue and a topic listener container factory, and a queue and a
 * topic JmsTemplate. The beans of one group are wired together through @Qualifier names. Listeners
 * and senders therefore pick a broker, and queue or topic mode, by bean name alone. The order
 * connection factory is marked @Primary and wins wherever a CachingConnectionFactory is injected
 * without a qualifier.
 */
package com.eldatia.order.service;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.jms.config.DefaultJmsListenerContainerFactory;
import org.springframework.jms.connection.CachingConnectionFactory;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.support.destination.DynamicDestinationResolver;

@Configuration
public class ActiveMQService {

  @Value("${mq.innerdata}")
  private String innerMQ;
  /**
   * Broker URL for the order group, read by orderConnectionFactory.
   */
  @Value("${mq.order}")
  private String orderMQ;

  /**
   * Broker URL for the pay group, read by payConnectionFactory.
   */
  @Value("${pay.mq.url}")
  private String payMQ;

  /**
   * Broker URL for the base group, read by baseConnectionFactory.
   */
  @Value("${mq.base}")
  private String base;

  /**
   * Builds the base group's connection factory. setUseAsyncSend(true) makes producers send without
   * waiting for the broker to acknowledge each message. The CachingConnectionFactory wrapper
   * reuses one shared connection and caches sessions and producers, so a JmsTemplate send does not
   * open a new connection per message.
   */
  @Bean(name = "baseConnectionFactory")
  public CachingConnectionFactory baseConnectionFactory() {
    ActiveMQConnectionFactory activeMQConnectionFactory = new ActiveMQConnectionFactory();
    activeMQConnectionFactory.setBrokerURL(base);
    activeMQConnectionFactory.setUseAsyncSend(true);
    CachingConnectionFactory cachingConnectionFactory = new CachingConnectionFactory();
    cachingConnectionFactory.setTargetConnectionFactory(activeMQConnectionFactory);
    return cachingConnectionFactory;
  }

  /**
   * Resolves destination names at runtime by asking the JMS session for a Queue or Topic of that
   * name, so no destination has to be declared as a bean. The base container factories and
   * templates all share this one instance.
   */
  @Bean(name = "baseDestinationResolver")
  public DynamicDestinationResolver baseDynamicDestinationResolver() {
    return new DynamicDestinationResolver();
  }

  /**
   * Listener factory for base queues. pubSubDomain false makes a listener's destination name
   * resolve to a queue. Concurrency "1" gives each listener a single consumer, so messages on one
   * queue are handled one at a time.
   */
  @Bean(name = "baseQueueContainerFactory")
  public DefaultJmsListenerContainerFactory baseQueueContainerFactory(
      @Qualifier("baseConnectionFactory") CachingConnectionFactory baseConnectionFactory,
      @Qualifier("baseDestinationResolver") DynamicDestinationResolver baseDynamicDestinationResolver) {
    DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
    factory.setConnectionFactory(baseConnectionFactory);
    factory.setDestinationResolver(baseDynamicDestinationResolver);
    factory.setConcurrency("1");
    factory.setPubSubDomain(false);
    return factory;
  }

  /**
   * Same as the queue factory except pubSubDomain true, so destination names resolve to topics.
   * Each listener then receives its own copy of every message published while it is subscribed.
   */
  @Bean(name = "baseTopicContainerFactory")
  public DefaultJmsListenerContainerFactory baseTopicContainerFactory(
      @Qualifier("baseConnectionFactory") CachingConnectionFactory baseConnectionFactory,
      @Qualifier("baseDestinationResolver") DynamicDestinationResolver baseDynamicDestinationResolver) {
    DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
    factory.setConnectionFactory(baseConnectionFactory);
    factory.setDestinationResolver(baseDynamicDestinationResolver);
    factory.setConcurrency("1");
    factory.setPubSubDomain(true);
    return factory;
  }

  /**
   * Sender for base topics. With pubSubDomain true, a send to the name "x" publishes to topic "x"
   * rather than to a queue called "x".
   */
  @Bean(name = "baseTopicTemplate")
  public JmsTemplate baseTopicTemplate(
      @Qualifier("baseConnectionFactory") CachingConnectionFactory baseConnectionFactory,
      @Qualifier("baseDestinationResolver") DynamicDestinationResolver baseDynamicDestinationResolver) {
    JmsTemplate jmsTemplate = new JmsTemplate();
    jmsTemplate.setConnectionFactory(baseConnectionFactory);
    jmsTemplate.setDestinationResolver(baseDynamicDestinationResolver);
    jmsTemplate.setPubSubDomain(true);
    return jmsTemplate;
  }

  /**
   * Sender for base queues. A message sent here to a queue name is read by a listener built from
   * baseQueueContainerFactory with the same name.
   */
  @Bean(name = "baseQueueTemplate")
  public JmsTemplate baseQueueTemplate(
      @Qualifier("baseConnectionFactory") CachingConnectionFactory baseConnectionFactory,
      @Qualifier("baseDestinationResolver") DynamicDestinationResolver baseDynamicDestinationResolver) {
    JmsTemplate jmsTemplate = new JmsTemplate();
    jmsTemplate.setConnectionFactory(baseConnectionFactory);
    jmsTemplate.setDestinationResolver(baseDynamicDestinationResolver);
    jmsTemplate.setPubSubDomain(false);
    return jmsTemplate;
  }

  @Primary
  @Bean(name = "orderConnectionFactory")
  public CachingConnectionFactory orderConnectionFactory() {
    ActiveMQConnectionFactory activeMQConnectionFactory = new ActiveMQConnectionFactory();
    activeMQConnectionFactory.setBrokerURL(orderMQ);
    activeMQConnectionFactory.setUseAsyncSend(true);

    CachingConnectionFactory cachingConnectionFactory = new CachingConnectionFactory();
    cachingConnectionFactory.setTargetConnectionFactory(activeMQConnectionFactory);
    return cachingConnectionFactory;
  }

  @Bean(name = "orderDestinationResolver")
  public DynamicDestinationResolver dynamicDestinationResolver() {
    return new DynamicDestinationResolver();
  }

  /**
   * Queue listener factory for the order broker, with one consumer per listener.
   */
  @Bean(name = "orderQueueContainerFactory")
  public DefaultJmsListenerContainerFactory orderQueueContainerFactory(
      @Qualifier("orderConnectionFactory") CachingConnectionFactory orderConnectionFactory,
      @Qualifier("orderDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
    factory.setConnectionFactory(orderConnectionFactory);
    factory.setDestinationResolver(dynamicDestinationResolver);
    factory.setConcurrency("1");
    factory.setPubSubDomain(false);
    return factory;
  }

  /**
   * Topic listener factory for the order broker. It differs from the queue factory only in
   * pubSubDomain.
   */
  @Bean(name = "orderTopicContainerFactory")
  public DefaultJmsListenerContainerFactory orderTopicContainerFactory(
      @Qualifier("orderConnectionFactory") CachingConnectionFactory orderConnectionFactory,
      @Qualifier("orderDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
    factory.setConnectionFactory(orderConnectionFactory);
    factory.setDestinationResolver(dynamicDestinationResolver);
    factory.setConcurrency("1");
    factory.setPubSubDomain(true);
    return factory;
  }

  /**
   * Topic sender on the order broker, built from the primary factory and the order resolver.
   */
  @Bean(name = "orderTopicTemplate")
  public JmsTemplate orderTopicTemplate(
      @Qualifier("orderConnectionFactory") CachingConnectionFactory orderConnectionFactory,
      @Qualifier("orderDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    JmsTemplate jmsTemplate = new JmsTemplate();
    jmsTemplate.setConnectionFactory(orderConnectionFactory);
    jmsTemplate.setDestinationResolver(dynamicDestinationResolver);
    jmsTemplate.setPubSubDomain(true);
    return jmsTemplate;
  }

  /**
   * Queue sender on the order broker.
   */
  @Bean(name = "orderQueueTemplate")
  public JmsTemplate orderQueueTemplate(
      @Qualifier("orderConnectionFactory") CachingConnectionFactory orderConnectionFactory,
      @Qualifier("orderDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    JmsTemplate jmsTemplate = new JmsTemplate();
    jmsTemplate.setConnectionFactory(orderConnectionFactory);
    jmsTemplate.setDestinationResolver(dynamicDestinationResolver);
    jmsTemplate.setPubSubDomain(false);
    return jmsTemplate;
  }


  /**
   * Connection factory for the innerData broker, built the same way as the others from the innerMQ
   * URL.
   */
  @Bean(name = "innerDataConnectionFactory")
  public CachingConnectionFactory innerDataConnectionFactory() {
    ActiveMQConnectionFactory activeMQConnectionFactory = new ActiveMQConnectionFactory();
    activeMQConnectionFactory.setBrokerURL(innerMQ);
    activeMQConnectionFactory.setUseAsyncSend(true);

    CachingConnectionFactory cachingConnectionFactory = new CachingConnectionFactory();
    cachingConnectionFactory.setTargetConnectionFactory(activeMQConnectionFactory);
    return cachingConnectionFactory;
  }

  @Bean(name = "innerDestinationResolver")
  public DynamicDestinationResolver innerDestinationResolver() {
    return new DynamicDestinationResolver();
  }

  /**
   * The qualifiers, not the parameter names, choose the beans here. These parameters carry
   * order-group names but receive the innerData factory and the inner resolver.
   */
  @Bean(name = "innerDataQueueContainerFactory")
  public DefaultJmsListenerContainerFactory innerDataQueueContainerFactory(
      @Qualifier("innerDataConnectionFactory") CachingConnectionFactory orderConnectionFactory,
      @Qualifier("innerDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
    factory.setConnectionFactory(orderConnectionFactory);
    factory.setDestinationResolver(dynamicDestinationResolver);
    factory.setConcurrency("1");
    factory.setPubSubDomain(false);
    return factory;
  }

  /**
   * Topic listener factory for the innerData broker. The qualifiers again decide which factory
   * arrives.
   */
  @Bean(name = "innerDataTopicContainerFactory")
  public DefaultJmsListenerContainerFactory innerDataTopicContainerFactory(
      @Qualifier("innerDataConnectionFactory") CachingConnectionFactory orderConnectionFactory,
      @Qualifier("innerDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
    factory.setConnectionFactory(orderConnectionFactory);
    factory.setDestinationResolver(dynamicDestinationResolver);
    factory.setConcurrency("1");
    factory.setPubSubDomain(true);
    return factory;
  }


  /**
   * Topic sender on the innerData broker.
   */
  @Bean(name = "innerTopicTemplate")
  public JmsTemplate innerTopicTemplate(
      @Qualifier("innerDataConnectionFactory") CachingConnectionFactory orderConnectionFactory,
      @Qualifier("innerDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    JmsTemplate jmsTemplate = new JmsTemplate();
    jmsTemplate.setConnectionFactory(orderConnectionFactory);
    jmsTemplate.setDestinationResolver(dynamicDestinationResolver);
    jmsTemplate.setPubSubDomain(true);
    return jmsTemplate;
  }

  /**
   * Queue sender on the innerData broker.
   */
  @Bean(name = "innerQueueTemplate")
  public JmsTemplate innerQueueTemplate(
      @Qualifier("innerDataConnectionFactory") CachingConnectionFactory orderConnectionFactory,
      @Qualifier("innerDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    JmsTemplate jmsTemplate = new JmsTemplate();
    jmsTemplate.setConnectionFactory(orderConnectionFactory);
    jmsTemplate.setDestinationResolver(dynamicDestinationResolver);
    jmsTemplate.setPubSubDomain(false);
    return jmsTemplate;
  }


  /**
   * Connection factory for the pay broker, built the same way from the payMQ URL.
   */
  @Bean(name = "payConnectionFactory")
  public CachingConnectionFactory payConnectionFactory() {
    ActiveMQConnectionFactory activeMQConnectionFactory = new ActiveMQConnectionFactory();
    activeMQConnectionFactory.setBrokerURL(payMQ);
    activeMQConnectionFactory.setUseAsyncSend(true);

    CachingConnectionFactory cachingConnectionFactory = new CachingConnectionFactory();
    cachingConnectionFactory.setTargetConnectionFactory(activeMQConnectionFactory);
    return cachingConnectionFactory;
  }

  /**
   * Resolver for the pay group, shared by its two container factories and two templates.
   */
  @Bean(name = "payDestinationResolver")
  public DynamicDestinationResolver payDestinationResolver() {
    return new DynamicDestinationResolver();
  }

  /**
   * Queue listener factory for the pay broker, with a single consumer per listener.
   */
  @Bean(name = "payQueueContainerFactory")
  public DefaultJmsListenerContainerFactory payQueueContainerFactory(
      @Qualifier("payConnectionFactory") CachingConnectionFactory payConnectionFactory,
      @Qualifier("payDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
    factory.setConnectionFactory(payConnectionFactory);
    factory.setDestinationResolver(dynamicDestinationResolver);
    factory.setConcurrency("1");
    factory.setPubSubDomain(false);
    return factory;
  }

  /**
   * Topic listener factory for the pay broker.
   */
  @Bean(name = "payTopicContainerFactory")
  public DefaultJmsListenerContainerFactory payTopicContainerFactory(
      @Qualifier("payConnectionFactory") CachingConnectionFactory payConnectionFactory,
      @Qualifier("payDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
    factory.setConnectionFactory(payConnectionFactory);
    factory.setDestinationResolver(dynamicDestinationResolver);
    factory.setConcurrency("1");
    factory.setPubSubDomain(true);
    return factory;
  }


  /**
   * Topic sender on the pay broker.
   */
  @Bean(name = "payTopicTemplate")
  public JmsTemplate payTopicTemplate(
      @Qualifier("payConnectionFactory") CachingConnectionFactory payConnectionFactory,
      @Qualifier("payDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    JmsTemplate jmsTemplate = new JmsTemplate();
    jmsTemplate.setConnectionFactory(payConnectionFactory);
    jmsTemplate.setDestinationResolver(dynamicDestinationResolver);
    jmsTemplate.setPubSubDomain(true);
    return jmsTemplate;
  }

  /**
   * Queue sender on the pay broker.
   */
  @Bean(name = "payQueueTemplate")
  public JmsTemplate payQueueTemplate(
      @Qualifier("payConnectionFactory") CachingConnectionFactory payConnectionFactory,
      @Qualifier("payDestinationResolver") DynamicDestinationResolver dynamicDestinationResolver) {
    JmsTemplate jmsTemplate = new JmsTemplate();
    jmsTemplate.setConnectionFactory(payConnectionFactory);
    jmsTemplate.setDestinationResolver(dynamicDestinationResolver);
    jmsTemplate.setPubSubDomain(false);
    return jmsTemplate;
  }
}
