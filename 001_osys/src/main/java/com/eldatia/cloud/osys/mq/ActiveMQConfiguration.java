/*
 * Spring JMS setup that exposes listener container factories and send templates for topics and for
 * queues, all built on the injected connection factory. Queue listeners also get transacted
 * sessions and a redelivery policy for failed messages.
 */
package com.eldatia.cloud.osys.mq;

import javax.jms.ConnectionFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.RedeliveryPolicy;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jms.annotation.EnableJms;
import org.springframework.jms.config.DefaultJmsListenerContainerFactory;
import org.springframework.jms.config.JmsListenerContainerFactory;
import org.springframework.jms.core.JmsTemplate;

@Configuration
@EnableJms
public class ActiveMQConfiguration {

    @Bean
    public JmsListenerContainerFactory<?> jmsListenerContainerTopic(ConnectionFactory activeMQConnectionFactory){
        DefaultJmsListenerContainerFactory bean =  new DefaultJmsListenerContainerFactory();
        // Without this, destination names on listeners using this factory resolve as queues.
        bean.setPubSubDomain(true);
        bean.setConnectionFactory(activeMQConnectionFactory);
        return bean;
    }

    @Bean
    public JmsListenerContainerFactory<?> jmsListenerContainerQueue(ActiveMQConnectionFactory activeMQConnectionFactory){
        DefaultJmsListenerContainerFactory bean =  new DefaultJmsListenerContainerFactory();

        // At most two redeliveries one second apart, so a failing message is handled up to three
        // times.
        RedeliveryPolicy policy = new RedeliveryPolicy();
        policy.setMaximumRedeliveries(2);//设置消息重发次数
        policy.setRedeliveryDelay(1000);//重发时间间隔,1秒
        // The policy is set on the injected factory itself, so connections it opens later use it
        // too.
        activeMQConnectionFactory.setRedeliveryPolicy(policy);

        bean.setConnectionFactory(activeMQConnectionFactory);
        // A listener exception rolls the session back, which triggers the redelivery above.
        bean.setSessionTransacted(true);

        return bean;
    }

    /**
     * Topic模式的JmsTemplate
     */
    @Bean
    public JmsTemplate topicTemplate(ConnectionFactory activeMQConnectionFactory) {
        JmsTemplate jmsTemplate = new JmsTemplate(activeMQConnectionFactory);
        jmsTemplate.setPubSubDomain(true);
        return jmsTemplate;
    }

    /**
     * Queue模式的JmsTemplate
     */
    @Bean
    public JmsTemplate queueTemplate(ConnectionFactory activeMQConnectionFactory) {
        JmsTemplate jmsTemplate = new JmsTemplate(activeMQConnectionFactory);
        // False is the template default, stated explicitly here.
        jmsTemplate.setPubSubDomain(false);
        return jmsTemplate;
    }
}
