package stubs.services;

import org.apache.activemq.broker.BrokerService;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * Stand-in for the remote servers the project calls: one program on 127.0.0.1 that answers their
 * endpoints from the records of the JSON data file it is started with (--stubs.data=FILE), runs the
 * embedded ActiveMQ broker and serves the upload folder (the asset host) under /files/.
 */
@SpringBootApplication
public class StubServicesApplication extends WebMvcConfigurerAdapter {

    @Value("${stubs.files}")
    private String files;

    public static void main(String[] args) {
        SpringApplication.run(StubServicesApplication.class, args);
    }

    @Bean(initMethod = "start", destroyMethod = "stop")
    public BrokerService broker(@Value("${stubs.broker-url}") String url) throws Exception {
        BrokerService broker = new BrokerService();
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.addConnector(url);
        return broker;
    }

    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        registry.addResourceHandler("/files/**").addResourceLocations("file:" + files + "/");
    }
}
