package ar.com.syradex.esb.exception;

/**
 * Unchecked exception for a business error reported by a called service; the message is the
 * error text that service returned.
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BusinessException(String message) {
        super(message);
    }
}
