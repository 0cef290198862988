/*
 * Base for the ESB processors: process logs a start line, runs the subclass's execute, then logs
 * the elapsed milliseconds. When execute throws, the end line is not logged.
 */
package ar.com.syradex.esb.processor;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.apache.log4j.Logger;

public abstract class SyradexBaseProcessor implements Processor {
    /**
     * getClass() returns the concrete subclass, so each processor logs under its own class name.
     */
    protected Logger logger = Logger.getLogger(getClass());
    
    public abstract void execute(Exchange exchange) throws Exception;
    
    @Override
    public void process(Exchange exchange) throws Exception {

        String className = getClass().getSimpleName();
        logger.info(String.format("[PROCESSOR] %s starts",className));
        long time = System.currentTimeMillis();

        execute(exchange);
        
        logger.info(String.format("[PROCESSOR] %s ends: %s ms",className,(System.currentTimeMillis()-time)));
        
    }

}
