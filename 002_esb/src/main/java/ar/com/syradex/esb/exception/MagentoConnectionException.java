/*
 * Checked exception that carries an HTTP-style status code with its message. The message-only
 * constructor sets the code to 500, while the no-argument constructor leaves it at 0.
 */
package ar.com.syradex.esb.exception;

public class MagentoConnectionException extends Exception {

	private int statusCode;

	private static final long serialVersionUID = 2588045335973546728L;

	public MagentoConnectionException() {
		super();
	}
	
	public MagentoConnectionException(String msg, int status ) {
		super(msg);
		this.setStatusCode(status);

	}

	public MagentoConnectionException(String msg) {
		this(msg,500);
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	
}
