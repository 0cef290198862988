/*
 * Spring class-path resource that adds nothing to ClassPathResource beyond its path constructor.
 */
package ar.com.syradex.esb.mybatis;

import org.springframework.core.io.ClassPathResource;

public class SyradexSpringResource extends ClassPathResource {

	public SyradexSpringResource(String path) {
		super(path);
	}
}
