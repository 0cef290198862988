package ar.com.syradex.esb.utils;

import java.util.ArrayList;

/**
 * List of values to filter out, such as the address texts the Magento processors skip. contains
 * is the plain ArrayList test, so a value matches only when it is exactly equal to an entry.
 */
public class FilterArrayList extends ArrayList<String> {

	private static final long serialVersionUID = -3722541804405424977L;

}
