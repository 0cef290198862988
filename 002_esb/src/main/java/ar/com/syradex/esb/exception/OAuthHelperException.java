/*
 * Checked exception with no message and no fields of its own.
 */
package ar.com.syradex.esb.exception;

public class OAuthHelperException extends Exception {

	
	private static final long serialVersionUID = 5780086226523003726L;

	public OAuthHelperException(){
		super();
	}

}
